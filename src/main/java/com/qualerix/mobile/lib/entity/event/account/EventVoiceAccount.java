/*
 * Holds the result of a voice-account call as a Parcelable event: a success flag, a code, a
 * message and a VoiceAccountInfo payload. Lombok generates the accessors, a builder and the no-arg
 * and all-args constructors. Parceling writes the fields in a fixed order, and the protected
 * Parcel constructor reads them back in that same order. CREATOR routes Android's unparceling
 * through that constructor, so the write and read sides must change together.
 */
package com.qualerix.mobile.lib.entity.event.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualerix.mobile.lib.entity.bean.account.VoiceAccountInfo;
import com.qualerix.mobile.lib.entity.bean.remotechannel.RCBaseBean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class EventVoiceAccount extends RCBaseBean implements Parcelable {
    private boolean success;
    private String code;
    private String msg;
    private VoiceAccountInfo voice;

    public static final Creator<EventVoiceAccount> CREATOR = new Creator<EventVoiceAccount>() {
        @Override
        public EventVoiceAccount createFromParcel(Parcel in) {
            return new EventVoiceAccount(in);
        }

        @Override
        public EventVoiceAccount[] newArray(int size) {
            return new EventVoiceAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as one byte, 1 for true and 0 for false. The constructor reads any
        // nonzero byte back as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.code);
        dest.writeString(this.msg);
        dest.writeParcelable(this.voice, flags);
    }

    /**
     * Reads fields positionally, in exactly the order writeToParcel wrote them. Reordering either
     * side shifts every later field.
     */
    protected EventVoiceAccount(Parcel in) {
        this.success = in.readByte() != 0;
        this.code = in.readString();
        this.msg = in.readString();
        // The VoiceAccountInfo class loader lets the nested parcelable be rebuilt. A null voice
        // that was written comes back as null.
        this.voice = in.readParcelable(VoiceAccountInfo.class.getClassLoader());
    }
}
