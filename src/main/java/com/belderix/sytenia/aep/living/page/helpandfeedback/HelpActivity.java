/*
 * Builds the help screen and fetches the FAQ list from the back end once, at creation. The answer
 * fills two parallel lists: faqList keeps the full entries and the adapter keeps only their
 * titles. A tap on row N reads entry N of faqList, so both lists must keep the same length and
 * order. The back button finishes the screen, and the feedback row opens FeedBackOldActivity.
 */
package com.belderix.sytenia.aep.living.page.helpandfeedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belderix.sytenia.aep.utils.FaqMessageBean;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.bean.body.FaqListBody;
import com.sytenia.smarthome.zl_bg_project.bean.info.FaqListInfo;
import com.sytenia.smarthome.zl_bg_project.net.api.ApiUtls;
import com.sytenia.smarthome.zl_bg_project.observer.ImplRxObserver;
import com.sytenia.smarthome.zl_bg_project.views.activitys.FeedBackOldActivity;

import java.util.ArrayList;
import java.util.List;

import library.net.RxRetrofitUtils;
import library.net.retrofit.RxSchedulers;
import library.net.retrofit.contract.NetContract;

/**
 * Help: the server's FAQ list (each entry opens FaqDetailsActivity) and the way to feedback.
 */
public class HelpActivity extends Activity implements View.OnClickListener {
    /**
     * Kept in step with the adapter's rows; the item click looks up the tapped position here to
     * get the title and content it passes on.
     */
    private final List<FaqMessageBean> faqList = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_help);
        LinearLayout actionbar_back = findViewById(com.my.module.home.R.id.actionbar_back);
        actionbar_back.setOnClickListener(this);
        TextView actionbar_title = findViewById(com.my.module.home.R.id.actionbar_title);
        actionbar_title.setText("帮助与反馈");
        findViewById(R.id.help_feedback).setOnClickListener(this);
        ListView listView = findViewById(R.id.help_faq_list);
        // Starts empty, and rows arrive only when the FAQ request answers, so the list shows
        // nothing until then or after a failure.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HelpActivity.this, FaqDetailsActivity.class);
                // The position indexes faqList directly, which holds because onNext adds each
                // entry to faqList and its title to the adapter together.
                intent.putExtra("title_string", faqList.get(position).getFaq_title());
                intent.putExtra("content_string", faqList.get(position).getFaq_content());
                startActivity(intent);
            }
        });
        getFaqList();
    }

    private void getFaqList() {
        // The request body is an empty FaqListBody, and each answer replaces the shown list rather
        // than adding to it.
        RxRetrofitUtils.getInstance().baseUrl(NetContract.getBGBaseUrl())
                .create(ApiUtls.class)
                .getFaqList(new FaqListBody())
                .compose(RxSchedulers.response_data())
                .compose(RxSchedulers.io_main())
                .subscribe(new ImplRxObserver<FaqListInfo>() {
                    @Override
                    public void onNext(FaqListInfo info) {
                        // Both lists are cleared first, so a repeated answer replaces the rows
                        // instead of doubling them.
                        faqList.clear();
                        adapter.clear();
                        // A null records field leaves the list empty rather than throwing.
                        if (info.records != null) {
                            for (FaqMessageBean bean : info.records) {
                                faqList.add(bean);
                                adapter.add(bean.getFaq_title());
                            }
                        }
                    }

                    // Errors are swallowed: the list stays as it was, and the user sees no
                    // message.
                    @Override
                    protected void doError(Throwable e) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.my.module.home.R.id.actionbar_back) {
            finish();
        } else if (v.getId() == R.id.help_feedback) {
            startActivity(new Intent(this, FeedBackOldActivity.class));
        }
    }
}
