/*
 * Feeds a list of houses to a list view, one row per HouseInfo, showing each house's display name
 * from LocalShowUtils and a status label chosen by comparing the house state with the review-state
 * codes in AppConstants.System. Each getView call inflates a new row, and the list is held by
 * reference as passed to the constructor.
 */
package com.example.cloudtalk.adapters;

import static com.example.cloudtalk.contract.AppConstants.System.HOUSE_STATE_DOING;
import static com.example.cloudtalk.contract.AppConstants.System.HOUSE_STATE_PASS;
import static com.example.cloudtalk.contract.AppConstants.System.HOUSE_STATE_REFUSE;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.oblenex.star.cloudtalk.general.cloud.server.bean.HouseInfo;

import com.example.cloudtalk.utils.LocalShowUtils;
import com.sytenia.smarthome.R;

import java.util.List;

public class HouseAdapter extends BaseAdapter{
    
    private Context context;
    private List<HouseInfo> houseInfos;

    public HouseAdapter(Context context, List<HouseInfo> houseInfos){
        this.context = context;
        this.houseInfos = houseInfos;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the view shows no rows instead of failing.
        if (houseInfos != null) {
            return houseInfos.size();
        }else {
            return 0;
        }
        
    }

    @Override
    public HouseInfo getItem(int position) {
        // A position at or past the end gives null rather than an exception; for example, with
        // three houses, position 3 returns null.
        if (houseInfos != null && houseInfos.size() > position) {
			return houseInfos.get(position);
		}
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.house_item, parent, false);
        TextView nameView = (TextView) rootView.findViewById(R.id.house_name_text);
        HouseInfo info = houseInfos.get(position);
        String houseLocalName = LocalShowUtils.getHouseLocalName(context, info);
        nameView.setText(houseLocalName);
        TextView checkTV = (TextView) rootView.findViewById(R.id.house_state_check);
        // State "0" shows the check label with the verifying text, "1" reveals a separate in-use
        // label, and "2" reuses the check label with the refused text; any other state leaves both
        // labels as the layout defines them.
        if (HOUSE_STATE_DOING.equals(info.getState())) {
            checkTV.setVisibility(View.VISIBLE);
            checkTV.setText(R.string.machine_menu_house_verify);
		}else if(HOUSE_STATE_PASS.equals(info.getState())){
			TextView useTV = (TextView) rootView.findViewById(R.id.house_state_use);
            useTV.setVisibility(View.VISIBLE);
		}else if(HOUSE_STATE_REFUSE.equals(info.getState())){
		    checkTV.setVisibility(View.VISIBLE);
            checkTV.setText(R.string.machine_menu_house_refuse);
		}
        return rootView;
    }

}
