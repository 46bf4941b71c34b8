/*
 * Drives the project screens under Robolectric against the session's server state. Each test first
 * rewrites session.server.state.property (areas, projects) with JSON built by area, project and
 * node, then opens an activity or fragment. It then polls the rendered views with
 * StubSession.await until the expected counts or texts appear. The clears at the top of a test
 * leave the back end holding exactly the entries that test adds. The picker tests share
 * chooseProject, which grants fine location and enables the network provider before setup, so the
 * picker reaches its area list by the path taken without a fix.
 */
package com.sytenia.smarthome.zl_bg_project.views.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.my.mymvvm.base.BaseApplication;
import com.sytenia.smarthome.R;
import com.sytenia.smarthome.zl_bg_project.StubSession;
import com.sytenia.smarthome.zl_bg_project.bean.data.ChooseProject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import library.common.other.SharedPrefsUtil;
import library.common.util.TitleBar;

/** Picking a project for a service page, a project's stages, and the project's customers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ProjectsJobsTest {

    /**
     * A JUnit rule field, so a new StubSession.EachTest is made for each test; its
     * server.state.property holds the collections these tests fill.
     */
    @Rule
    public final StubSession.EachTest session = new StubSession.EachTest();

    /**
     * Builds one node of the area tree in the shape the back end serves: code, display name and a
     * children list from the varargs, which is an empty list for a leaf. Codes nest by prefix in
     * these tests, e.g. 32 → 3201 → 320102.
     */
    private static JSONObject area(String code, String name, JSONObject... children) {
        JSONObject o = new JSONObject();
        o.put("areaCode", code);
        o.put("areaName", name);
        o.put("children", Arrays.asList(children));
        return o;
    }

    /**
     * With one province, city and district and one project in that district, the picker must list
     * that project alone and show two chips on the district row. Picking the row must turn the
     * title bar's right text into 下一步, and clicking it must start SmartSiteH5Activity after
     * storing the project's id under bg_projectid.
     */
    @Test
    public void aProjectPickedInTheCitysAreasOpensTheChosenServicePage() throws Exception {
        // the back end's only area and project
        session.server.state.property.areas.clear();
        session.server.state.property.projects.clear();
        session.server.state.property.areas.add(area("32", "Jiangsu", area("3201", "Nanjing", area("320102", "Xuanwu"))));
        JSONObject project = new JSONObject();
        project.put("id", "p42");
        project.put("name", "Lakeside Garden");
        // The province, city and area codes match the tree above, so the project sits under the
        // only city the picker can open.
        project.put("province", "32");
        project.put("city", "3201");
        project.put("area", "320102");
        session.server.state.property.projects.add(project);
        // what the project tab hands on for its housekeeping entry
        Intent open = new Intent().putExtra(ChooseProjectActivity.CHOOSE_PROJECT, new ChooseProject(ChooseProject.ProjectEume.ReserveHouseKeeping));
        // setClassName makes the intent explicit, so buildActivity hands it to the activity as its
        // getIntent.
        open.setClassName(BaseApplication.application, ChooseProjectActivity.class.getName());
        // location allowed and on, as on a user's phone, where no fix comes: the areas follow a failed fix
        org.robolectric.Shadows.shadowOf(BaseApplication.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) BaseApplication.application.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);

        // setup runs create, start, resume and makes the activity visible, so its first loads are
        // already issued when the lookups below run.
        ChooseProjectActivity choose = Robolectric.buildActivity(ChooseProjectActivity.class, open).setup().get();
        RecyclerView projects = choose.findViewById(R.id.mRecyclerView);
        // The list fills asynchronously, so the count is polled rather than read once.
        assertTrue(StubSession.await(() -> projects.getAdapter().getItemCount() == 1));
        // the area's choices, 全部 and Xuanwu, side by side on the row
        assertEquals(2, StubSession.layOut(choose.findViewById(R.id.mHorizontalRecyclerView)).getChildCount());
        // Selecting the row is what changes the right title text checked next.
        StubSession.rowWithText(projects, "Lakeside Garden").performClick();
        assertEquals("下一步", ((TitleBar) choose.findViewById(R.id.mTitleBar)).rightText.getText().toString());
        ((TitleBar) choose.findViewById(R.id.mTitleBar)).rightText.performClick();

        // nextStarted yields the intent started by the 下一步 click. The id is read from the same
        // preference file and key, with empty as the default, so a missing write fails the
        // comparison.
        Intent page = StubSession.nextStarted(choose);
        assertEquals(SmartSiteH5Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("p42", SharedPrefsUtil.getInstance().getValue("share_data", "bg_projectid", ""));
    }

    /** The picker as the project tab opens it for housekeeping, with location on but no fix to be had. */
    private static ChooseProjectActivity chooseProject() {
        // Same intent and location set-up as the first test. Both are set before setup so they are
        // already in place when the activity starts.
        Intent open = new Intent().putExtra(ChooseProjectActivity.CHOOSE_PROJECT, new ChooseProject(ChooseProject.ProjectEume.ReserveHouseKeeping));
        open.setClassName(BaseApplication.application, ChooseProjectActivity.class.getName());
        org.robolectric.Shadows.shadowOf(BaseApplication.application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) BaseApplication.application.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        return Robolectric.buildActivity(ChooseProjectActivity.class, open).setup().get();
    }

    /**
     * Builds a project fixed to province 32 and city 3201 with only the district code varying, so
     * every project falls under the one city of the area trees used here.
     */
    private static JSONObject project(String id, String name, String area) {
        JSONObject project = new JSONObject();
        project.put("id", id);
        project.put("name", name);
        project.put("province", "32");
        project.put("city", "3201");
        project.put("area", area);
        return project;
    }

    /**
     * Records the thread of every onChanged on the spinner adapter until the city label reads
     * Nanjing, then checks that each recorded thread is the main looper's.
     */
    @Test
    public void theProvincesReachTheirListOnTheMainThread() throws Exception {
        session.server.state.property.areas.clear();
        session.server.state.property.areas.add(area("32", "Jiangsu", area("3201", "Nanjing", area("320102", "Xuanwu"))));
        ChooseProjectActivity choose = chooseProject();
        // Copy-on-write, so the observer can append from any thread while the loop below iterates.
        java.util.List<Thread> changedOn = new java.util.concurrent.CopyOnWriteArrayList<>();
        choose.mSpinnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changedOn.add(Thread.currentThread());
            }
        });
        // The wait ends once the spinner label shows the tree's only city.
        assertTrue(StubSession.await(() -> "Nanjing".equals(choose.mSpinnerTextView.getText().toString())));
        for (Thread thread : changedOn) assertEquals(android.os.Looper.getMainLooper().getThread(), thread);
    }

    /**
     * Two projects in two districts of one city: with 全部 selected at opening both count, giving 2
     * rows instead of the 1 a single district would give.
     */
    @Test
    public void theWholeCitySelectedAtOpeningShowsAllTheCitysProjects() throws Exception {
        session.server.state.property.areas.clear();
        session.server.state.property.projects.clear();
        session.server.state.property.areas.add(area("32", "Jiangsu", area("3201", "Nanjing", area("320102", "Xuanwu"), area("320104", "Qinhuai"))));
        session.server.state.property.projects.addAll(Arrays.asList(project("p1", "Lakeside Garden", "320102"), project("p2", "Old Gate", "320104")));
        RecyclerView projects = chooseProject().findViewById(R.id.mRecyclerView);
        // the area row opens on 全部, the whole of Nanjing
        assertTrue(StubSession.await(() -> projects.getAdapter().getItemCount() == 2));
    }

    /**
     * 25 projects in one district. The first page holds 10 and each LoadMore call appends the next
     * page, giving 10 → 20 → 25, because the third page has only 5 left.
     */
    @Test
    public void loadingMoreTwiceBringsTheNextTwoPagesOfProjects() throws Exception {
        session.server.state.property.areas.clear();
        session.server.state.property.projects.clear();
        session.server.state.property.areas.add(area("32", "Jiangsu", area("3201", "Nanjing", area("320102", "Xuanwu"))));
        for (int i = 1; i <= 25; i++) session.server.state.property.projects.add(project("p" + i, "Garden " + i, "320102"));
        ChooseProjectActivity choose = chooseProject();
        RecyclerView projects = choose.findViewById(R.id.mRecyclerView);
        assertTrue(StubSession.await(() -> projects.getAdapter().getItemCount() == 10));
        // what scrolling the list to its end asks for
        choose.getProjectData(com.sytenia.smarthome.zl_bg_project.manager.RefreshType.LoadMore);
        assertTrue(StubSession.await(() -> projects.getAdapter().getItemCount() == 20));
        choose.getProjectData(com.sytenia.smarthome.zl_bg_project.manager.RefreshType.LoadMore);
        assertTrue(StubSession.await(() -> projects.getAdapter().getItemCount() == 25));
    }

    /**
     * Sends one request that already carries ApiVersion 3.0 through RxHeardsInterceptor. A second
     * interceptor captures what reaches it and answers 200 with an empty JSON body without using
     * the network. The header must arrive at the end of the chain with exactly that one value.
     */
    @Test
    public void aRequestThatNamesApiVersion3IsSentWithThatVersionAlone() throws Exception {
        // the app's own network set-up, whose header interceptor reads the application from it
        new com.belderix.sytenia.aep.living.DemoApplication().initNetworkConfig();
        // A one-slot array, because the lambda can only assign to an element of an effectively
        // final local.
        okhttp3.Request[] sent = new okhttp3.Request[1];
        // Application interceptors run in the order added, so the header interceptor sees the
        // request first and the capturing one sees its result.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .addInterceptor(new com.sytenia.smarthome.zl_bg_project.interceptors.RxHeardsInterceptor())
                .addInterceptor(chain -> new okhttp3.Response.Builder().request(sent[0] = chain.request()).protocol(okhttp3.Protocol.HTTP_1_1)
                        .code(200).message("OK").body(okhttp3.ResponseBody.create(null, "{}")).build())
                .build();
        // the header as the device list's interface declares it
        client.newCall(new okhttp3.Request.Builder().url(library.net.retrofit.contract.NetContract.getBGBaseUrl() + "rest/appUser/listBindingByAccount")
                .header("ApiVersion", "3.0").build()).execute().close();
        // headers returns every value for the name, so a list of one shows no second ApiVersion
        // was added beside 3.0.
        assertEquals(Arrays.asList("3.0"), sent[0].headers("ApiVersion"));
    }

    /**
     * Parses two LbsBean lists with Gson: the lamp has a file of kind 1 and one of kind 2, the
     * socket only kind 1. One holder is bound to the lamp, then rebound to the socket as a reused
     * row would be, and the second-kind grid must go from visible to GONE.
     */
    @Test
    public void aManualsRowReusedForAProductWithoutSecondKindFilesHidesThatGrid() throws Exception {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsFindInfo.ArrayBean.LbsBean[] lamp = gson.fromJson(
                "[{\"lb\":\"1\",\"wjms\":[{\"wjm\":\"lamp.pdf\"}]},{\"lb\":\"2\",\"wjms\":[{\"wjm\":\"lamp-video.mp4\"}]}]",
                com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsFindInfo.ArrayBean.LbsBean[].class);
        com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsFindInfo.ArrayBean.LbsBean[] socket = gson.fromJson(
                "[{\"lb\":\"1\",\"wjms\":[{\"wjm\":\"socket.pdf\"}]}]",
                com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsFindInfo.ArrayBean.LbsBean[].class);
        // A bare FragmentActivity serves only as the adapter's context; the rows are never
        // attached to a shown list.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.sytenia.smarthome.zl_bg_project.adapters.CpsmsFindAdapter adapter = new com.sytenia.smarthome.zl_bg_project.adapters.CpsmsFindAdapter(host);
        adapter.setDataList(Arrays.asList(new com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsAdapterInfo("L100", "Lamp", "C1", Arrays.asList(lamp)),
                new com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsAdapterInfo("S200", "Socket", "C2", Arrays.asList(socket))));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        // The holder is created and bound by hand, with view type 1, so the same holder can be
        // bound twice without layout.
        library.base.baseRecycleAdapter.SuperViewHolder row = adapter.onCreateViewHolder(list, 1);
        RecyclerView first = row.itemView.findViewById(R.id.textCpsmRecyclerView);
        RecyclerView second = row.itemView.findViewById(R.id.textCpmsRoshRecyclerView);
        adapter.onBindViewHolder(row, 0);
        assertTrue(StubSession.await(() -> first.getAdapter() != null && second.getVisibility() == android.view.View.VISIBLE));

        // the same row, scrolled on to the socket, whose files are all of the first kind
        RecyclerView.Adapter<?> lampsFiles = first.getAdapter();
        adapter.onBindViewHolder(row, 1);
        assertTrue(StubSession.await(() -> first.getAdapter() != lampsFiles));
        assertEquals(android.view.View.GONE, second.getVisibility());
    }

    /**
     * Rebinds one holder from a product whose first argument is L100 to one where it is the empty
     * string; the model text must then be empty rather than the stale L100. Both products pass
     * null as their file list.
     */
    @Test
    public void aManualsRowReusedForAProductWithoutAModelShowsNoModel() throws Exception {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.sytenia.smarthome.zl_bg_project.adapters.CpsmsFindAdapter adapter = new com.sytenia.smarthome.zl_bg_project.adapters.CpsmsFindAdapter(host);
        adapter.setDataList(Arrays.asList(new com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsAdapterInfo("L100", "Lamp", "C1", null),
                new com.sytenia.smarthome.zl_bg_project.bean.info.CpsmsAdapterInfo("", "Socket", "C2", null)));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        library.base.baseRecycleAdapter.SuperViewHolder row = adapter.onCreateViewHolder(list, 1);
        adapter.onBindViewHolder(row, 0);
        // the same row, scrolled on to the socket, which has no model
        adapter.onBindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.mTextViewType)).getText().toString());
    }

    /**
     * Builds one stage with id, name, sort order and status; lists may hold stages out of sort
     * order, as the Lakeside test does.
     */
    private static JSONObject node(String id, String name, int sort, int status) {
        JSONObject o = new JSONObject();
        o.put("nodeId", id);
        o.put("name", name);
        o.put("sort", sort);
        o.put("status", status);
        return o;
    }

    /**
     * Lakeside's three stages are given out of order (sorts 3, 1, 2, statuses 0, 2, 1). Once the
     * user unticks Garden Court so that Lakeside alone stays selected, the progress bar must have
     * max 3, one per stage, and progress 2.
     */
    @Test
    public void oneProjectPickedOnTheProjectPageShowsItsStagesAndTheOneItIsAt() throws Exception {
        JSONObject garden = new JSONObject();
        garden.put("id", "p1");
        garden.put("name", "Garden Court");
        JSONObject lakeside = new JSONObject();
        lakeside.put("id", "p2");
        lakeside.put("name", "Lakeside");
        lakeside.put("nodes", Arrays.asList(node("n3", "Handover", 3, 0), node("n1", "Design", 1, 2), node("n2", "Build", 2, 1)));
        // the back end's only projects
        session.server.state.property.projects.clear();
        session.server.state.property.projects.addAll(Arrays.asList(garden, lakeside));
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        ProjectDetailsFragment page = new ProjectDetailsFragment();
        // commitNow adds the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        TextView name = page.getView().findViewById(R.id.mProjectName);
        // both projects come in selected
        String all = host.getString(R.string.project_details_all_select);
        assertTrue(StubSession.await(() -> all.equals(name.getText().toString())));

        // the user leaves only Lakeside ticked and confirms
        name.performClick();
        // The name click opens a popup, found here as the latest popup window Robolectric
        // recorded.
        android.view.View window = org.robolectric.Shadows.shadowOf(BaseApplication.application).getLatestPopupWindow().getContentView();
        // Both projects start ticked, so clicking Garden Court unticks it; mButton then confirms
        // the selection.
        StubSession.rowWithText(window.findViewById(R.id.mSpinnerRecyclerView), "Garden Court").performClick();
        window.findViewById(R.id.mButton).performClick();
        android.widget.ProgressBar stages = page.getView().findViewById(R.id.mProgressbar);
        assertTrue(StubSession.await(() -> stages.getMax() == 3 && stages.getProgress() == 2));
    }

    /**
     * Follows three screens. Position 2 of the details page starts CustomerManagementActivity, its
     * first customer starts CustomerDtailsActivity, and that screen must show a non-empty name.
     * Nothing is added to the server here, so the customers are whatever the session already
     * holds.
     */
    @Test
    public void theProjectPagesContactsEntryLeadsToACustomersDetails() throws Exception {
        // the project tab's details page, as the tab hosts it
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        ProjectDetailsFragment page = new ProjectDetailsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView entries = page.getView().findViewById(R.id.mRecyclerView);
        // The contacts entry sits at adapter position 2 of the page's list.
        StubSession.layOut(entries).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent contacts = StubSession.nextStarted(host);
        assertEquals(CustomerManagementActivity.class.getName(), contacts.getComponent().getClassName());

        // Each started intent is passed to buildActivity, so the next screen gets the extras a
        // real start would carry.
        CustomerManagementActivity customers = Robolectric.buildActivity(CustomerManagementActivity.class, contacts).setup().get();
        RecyclerView list = customers.findViewById(R.id.mRecyclerView);
        StubSession.layOut(list).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = StubSession.nextStarted(customers);
        assertEquals(CustomerDtailsActivity.class.getName(), details.getComponent().getClassName());
        CustomerDtailsActivity shown = Robolectric.buildActivity(CustomerDtailsActivity.class, details).setup().get();
        assertTrue(((TextView) shown.findViewById(R.id.mCustomerName)).getText().length() > 0);
    }

    /**
     * Garden Court gets a workOrderCountMap with 7 handled, 2 in hand and 4 unhandled, and
     * Lakeside gets none. Two statistics rows must appear, and Garden Court's row shows its own
     * three counts in the processed, processing and unprocessed fields.
     */
    @Test
    public void theStatisticsShowEachProjectsWorkOrdersUnderTheirOwnHeadings() throws Exception {
        JSONObject counts = new JSONObject();
        counts.put("handledNum", "7");
        counts.put("inHandledNum", "2");
        counts.put("unhandledNum", "4");
        JSONObject garden = new JSONObject();
        garden.put("id", "p1");
        garden.put("name", "Garden Court");
        garden.put("workOrderCountMap", counts);
        JSONObject lakeside = new JSONObject();
        lakeside.put("id", "p2");
        lakeside.put("name", "Lakeside");
        session.server.state.property.projects.clear();
        session.server.state.property.projects.addAll(Arrays.asList(garden, lakeside));
        // both projects come in selected, so the page opens on their statistics
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        ProjectDetailsFragment page = new ProjectDetailsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The statistics list is looked up inside the wait, because it can be absent from the view
        // tree, or lack rows, until the projects load.
        assertTrue(StubSession.await(() -> {
            RecyclerView rows = page.getView().findViewById(R.id.mStatisticsRecyclerView);
            return rows != null && rows.getAdapter().getItemCount() == 2;
        }));

        android.view.View row = StubSession.rowWithText(page.getView().findViewById(R.id.mStatisticsRecyclerView), "Garden Court");
        assertEquals("7", ((TextView) row.findViewById(R.id.mProcessed)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.mProcessing)).getText().toString());
        assertEquals("4", ((TextView) row.findViewById(R.id.mUnprocessed)).getText().toString());
    }
}
