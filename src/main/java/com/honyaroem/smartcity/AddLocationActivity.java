/*
 * Lets the user pick a place for a post. initView sets up the list and starts the location client;
 * the first non-null location it reports replaces the list with a one-item list and stops the
 * client. setListener turns a tap on an entry into a RESULT_OK reply that carries that entry's
 * PoiInfo under AddLocationValue, then closes the screen. onDestroy stops the client as well, for
 * when no location came in before leaving.
 */
package com.honyaroem.smartcity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.PoiInfo;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.adapters.LocationAdapter;
import com.sytenia.smarthome.zl_bg_project.bean.data.LocationData;
import com.sytenia.smarthome.zl_bg_project.contract.IAddLocationContract;
import com.sytenia.smarthome.zl_bg_project.presenters.AddLocationPresenter;

import java.util.ArrayList;
import java.util.List;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.v.activity.BaseFragmentActivity;

/**
 * Picks the place of a neighbour-circle post: lists where the user is (from the location client)
 * and returns the tapped place (a PoiInfo under AddLocationValue).
 */
public class AddLocationActivity extends BaseFragmentActivity<AddLocationPresenter> implements IAddLocationContract.IView {

    /**
     * The int and the string hold the same number. The string is the extras key under which the
     * chosen PoiInfo is returned.
     */
    public static int AddLocationKey = 126;
    public static String AddLocationValue = "126";

    private LocationAdapter mAdapter;
    private LocationClient mLocationClient;

    @Override
    protected int returnLayoutId() {
        return R.layout.activity_addlocation;
    }

    @Override
    protected AddLocationPresenter createPresenter() {
        return new AddLocationPresenter();
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LocationAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // The client gets the application context, not this Activity.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // On a null location the list stays as it is, and the client is not stopped, so it
                // keeps reporting.
                if (location == null) {
                    return;
                }
                // Only two values of the location are read: the city fills both city and name, and
                // the province goes in address.
                PoiInfo info = new PoiInfo();
                info.city = location.getCity();
                info.name = location.getCity();
                info.address = location.getProvince();
                List<LocationData> list = new ArrayList<>();
                list.add(new LocationData(info));
                // Each call replaces the whole adapter data with this single entry.
                mAdapter.setDataList(list);
                // Stopping after the first usable location means later readings never change the
                // list.
                mLocationClient.stop();
            }
        });
        mLocationClient.start();
    }

    @Override
    protected void setListener() {
        mAdapter.setLocationItemSelectClickListener(new LocationAdapter.LocationItemClickListener() {
            @Override
            public void onClick(int position, Object data) {
                // A tap whose data is not a LocationData is ignored, and the screen stays open.
                if (data instanceof LocationData) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The caller reads the place back from the result Intent's extras, using
                    // AddLocationValue as the key.
                    bundle.putParcelable(AddLocationValue, ((LocationData) data).poiInfo);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers leaving before initView has set the client. Stopping here ends
        // updates if no location ever arrived.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    @Override
    protected <E extends BaseEvent> void onHandleMessage(E eventMessage) {
    }
}
