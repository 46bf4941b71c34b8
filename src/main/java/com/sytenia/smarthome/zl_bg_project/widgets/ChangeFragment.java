/*
 * Holds a child-fragment container that alternates between a project list and a project details
 * page. Each page is placed in frame_content1 with a replace transaction, and its replace callback
 * swaps in a new instance of the other page, so the two pages call back and forth indefinitely. No
 * page instance is reused.
 */
package com.sytenia.smarthome.zl_bg_project.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.interfaces.OnReplaceListener;
import com.sytenia.smarthome.zl_bg_project.views.activitys.ProjectDetailsFragment;
import com.belderix.sytenia.aep.living.page.ilopmain.ProjectFragment;

public class ChangeFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied to this
        // view.
        View view = inflater.inflate(R.layout.activity_change,null);
        // The first page is added during view creation through the child fragment manager, so it
        // lives and dies with this fragment.
        setProjectFragment();
        return view;
    }

    private void setProjectFragment() {
        ProjectFragment projectFragment =  new ProjectFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.frame_content1,projectFragment).commit();
        // The listener is set after commit(); this works because commit is asynchronous and the
        // page is not yet created.
        projectFragment.setOnReplaceListener(new OnReplaceListener() {
            @Override
            public void onReplace() {
                setProjectDetailsFragment();
            }
        });
    }

    private void setProjectDetailsFragment() {
        ProjectDetailsFragment projectDetailsFragment =  new ProjectDetailsFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.frame_content1,projectDetailsFragment).commit();
        projectDetailsFragment.setOnReplaceListener(new OnReplaceListener() {
            @Override
            public void onReplace() {
                setProjectFragment();
            }
        });
    }

}
