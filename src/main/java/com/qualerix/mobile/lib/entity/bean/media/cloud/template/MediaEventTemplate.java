package com.qualerix.mobile.lib.entity.bean.media.cloud.template;

import com.qualerix.mobile.lib.entity.BaseBean;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaItem;
import com.qualerix.mobile.lib.entity.bean.media.cloud.MediaPlayControlInfo;

import lombok.Getter;
import lombok.Setter;

/**
 * The play state a media event carries: the item playing and its control info, with the message's
 * sender and receiver.
 */
@Getter
@Setter
public class MediaEventTemplate extends BaseBean {

    private String from;

    private String to;

    private MediaItem item;

    private MediaPlayControlInfo controlInfo;

    public static class Builder {
        private final MediaEventTemplate template = new MediaEventTemplate();

        public Builder mediaItem(MediaItem item) {
            template.item = item;
            return this;
        }

        public MediaEventTemplate build() {
            return template;
        }
    }
}
