package com.belderix.sytenia.aep.living.qualerix.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytenia.smarthome.R;
import com.belderix.sytenia.aep.living.qualerix.view.rokidwebview.DemoWebview;

/**
 * Binds QualerixTestActivity's fields and click handlers. Each view that gets a listener is also kept
 * here, because unbind needs it to detach that listener.
 */
public class QualerixTestActivity_ViewBinding implements Unbinder {
  private QualerixTestActivity target;

  private View btFindListView;

  private View bindListItemView;

  private View skillListItemView;

  private View nightModeStatusView;

  private View qualerixTestButtonView;

  private View qualerixGetRegisterView;

  private View qualerixRegisterView;

  private View qualerixLoginView;

  private View qualerixScanbtView;

  private View qualerixGetbindDeviceView;

  private View getCardListView;

  private View volumAddView;

  private View volumDeView;

  private View setnicknameView;

  private View qualerixBackView;

  private View loadRokidskillh5View;

  private View loadRokidh5View;

  private View getNightModelView;

  private View nightModeConfirmView;

  private View releaseDeviceView;

  private View getSkillListView;

  private View sendAsrDataView;

  private View sendTtsDataView;

  /**
   * Searches the window's decor view, so it must run after setContentView. Otherwise the first
   * required lookup throws.
   */
  public QualerixTestActivity_ViewBinding(QualerixTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a missing id or a view of another type throws at once. The quoted
   * description is only used in that error message.
   */
  public QualerixTestActivity_ViewBinding(final QualerixTestActivity target, View source) {
    this.target = target;

    View view;
    // The three lists pass only the tapped position to the activity; parent, item view and row id
    // are dropped.
    view = Utils.findRequiredView(source, R.id.bt_find_list, "field 'btListView' and method 'itemClick'");
    target.btListView = Utils.castView(view, R.id.bt_find_list, "field 'btListView'", ListView.class);
    // This reference exists only so unbind can clear the item listener; the activity uses the
    // field set above.
    btFindListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.itemClick(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_list, "field 'bindListView' and method 'bindItemClick'");
    target.bindListView = Utils.castView(view, R.id.bind_list, "field 'bindListView'", ListView.class);
    bindListItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.bindItemClick(position);
      }
    });
    view = Utils.findRequiredView(source, R.id.skill_list, "field 'skillListView' and method 'clickSkillItem'");
    target.skillListView = Utils.castView(view, R.id.skill_list, "field 'skillListView'", ListView.class);
    skillListItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.clickSkillItem(position);
      }
    });
    // The card list gets no item handler, so no view reference is kept for it.
    target.cardListView = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardListView'", ListView.class);
    target.qualerix_test_text = Utils.findRequiredViewAsType(source, R.id.qualerix_test_info, "field 'qualerix_test_text'", TextView.class);
    target.currentVolText = Utils.findRequiredViewAsType(source, R.id.currentDeviceVol, "field 'currentVolText'", TextView.class);
    target.qualerix_phone = Utils.findRequiredViewAsType(source, R.id.qualerix_phone, "field 'qualerix_phone'", EditText.class);
    target.qualerix_scode = Utils.findRequiredViewAsType(source, R.id.qualerix_scode, "field 'qualerix_scode'", EditText.class);
    target.main_view = Utils.findRequiredViewAsType(source, R.id.main_view_rl, "field 'main_view'", RelativeLayout.class);
    target.device_control_view = Utils.findRequiredViewAsType(source, R.id.device_control_rl, "field 'device_control_view'", RelativeLayout.class);
    target.demoWebview = Utils.findRequiredViewAsType(source, R.id.webkit_webview, "field 'demoWebview'", DemoWebview.class);
    // The night-mode status view is both a field and a click target, hence the combined
    // description.
    view = Utils.findRequiredView(source, R.id.night_mode_status, "field 'nightModelStatus' and method 'setNightModelStatus'");
    target.nightModelStatus = Utils.castView(view, R.id.night_mode_status, "field 'nightModelStatus'", TextView.class);
    nightModeStatusView = view;
    // ButterKnife's debouncing listener ignores a click that comes before its posted re-enable
    // runs, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setNightModelStatus();
      }
    });
    target.nightModelStartTime = Utils.findRequiredViewAsType(source, R.id.night_model_start_time, "field 'nightModelStartTime'", EditText.class);
    target.nightModelEndTime = Utils.findRequiredViewAsType(source, R.id.night_model_end_time, "field 'nightModelEndTime'", EditText.class);
    target.nightModelView = Utils.findRequiredViewAsType(source, R.id.night_model_view, "field 'nightModelView'", RelativeLayout.class);
    target.skillReal = Utils.findRequiredViewAsType(source, R.id.skill_rl, "field 'skillReal'", RelativeLayout.class);
    target.cardReal = Utils.findRequiredViewAsType(source, R.id.card_rl, "field 'cardReal'", RelativeLayout.class);
    // From here on the views are click targets only; no field is set on the activity, and only
    // this class holds them.
    view = Utils.findRequiredView(source, R.id.qualerix_test_button, "method 'TestButtonClick'");
    qualerixTestButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.TestButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qualerix_get_register, "method 'getRegisterScode'");
    qualerixGetRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getRegisterScode();
      }
    });
    view = Utils.findRequiredView(source, R.id.qualerix_register, "method 'checkscode'");
    qualerixRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkscode();
      }
    });
    view = Utils.findRequiredView(source, R.id.qualerix_login, "method 'qualerix_test_login'");
    qualerixLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qualerix_test_login();
      }
    });
    view = Utils.findRequiredView(source, R.id.qualerix_scanbt, "method 'qualerix_scanBt'");
    qualerixScanbtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qualerix_scanBt();
      }
    });
    view = Utils.findRequiredView(source, R.id.qualerix_getbindDevice, "method 'getQualerixDevice'");
    qualerixGetbindDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getQualerixDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_card_list, "method 'getCardList'");
    getCardListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getCardList();
      }
    });
    // Both volume buttons call controlVolum, and the clicked view is passed on. Its id is the only
    // thing that tells increase from decrease.
    view = Utils.findRequiredView(source, R.id.volum_add, "method 'controlVolum'");
    volumAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.controlVolum(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.volum_de, "method 'controlVolum'");
    volumDeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.controlVolum(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setnickname, "method 'setNickName'");
    setnicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.qualerix_back, "method 'back'");
    qualerixBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // Both load buttons share loadh5view and are told apart by the view passed, as with the volume
    // buttons.
    view = Utils.findRequiredView(source, R.id.load_rokidskillh5, "method 'loadh5view'");
    loadRokidskillh5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadh5view(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.load_rokidh5, "method 'loadh5view'");
    loadRokidh5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadh5view(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_night_model, "method 'getNightModel'");
    getNightModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getNightModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.night_mode_confirm, "method 'confirmNightModel'");
    nightModeConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirmNightModel();
      }
    });
    view = Utils.findRequiredView(source, R.id.releaseDevice, "method 'releaseDevice'");
    releaseDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.releaseDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_skill_list, "method 'getSkillList'");
    getSkillListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSkillList();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_asr_data, "method 'sendAsr'");
    sendAsrDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendAsr();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_tts_data, "method 'sendTts'");
    sendTtsDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendTts();
      }
    });
  }

  /**
   * Detaches everything bound in the constructor. The listeners capture the activity, so a view
   * that outlives the binding would otherwise still call into it. A second call throws, because
   * target is cleared before anything else.
   */
  @Override
  public void unbind() {
    QualerixTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields the constructor set are cleared here; any other activity state is left alone.
    target.btListView = null;
    target.bindListView = null;
    target.skillListView = null;
    target.cardListView = null;
    target.qualerix_test_text = null;
    target.currentVolText = null;
    target.qualerix_phone = null;
    target.qualerix_scode = null;
    target.main_view = null;
    target.device_control_view = null;
    target.demoWebview = null;
    target.nightModelStatus = null;
    target.nightModelStartTime = null;
    target.nightModelEndTime = null;
    target.nightModelView = null;
    target.skillReal = null;
    target.cardReal = null;

    ((AdapterView<?>) btFindListView).setOnItemClickListener(null);
    btFindListView = null;
    ((AdapterView<?>) bindListItemView).setOnItemClickListener(null);
    bindListItemView = null;
    ((AdapterView<?>) skillListItemView).setOnItemClickListener(null);
    skillListItemView = null;
    nightModeStatusView.setOnClickListener(null);
    nightModeStatusView = null;
    qualerixTestButtonView.setOnClickListener(null);
    qualerixTestButtonView = null;
    qualerixGetRegisterView.setOnClickListener(null);
    qualerixGetRegisterView = null;
    qualerixRegisterView.setOnClickListener(null);
    qualerixRegisterView = null;
    qualerixLoginView.setOnClickListener(null);
    qualerixLoginView = null;
    qualerixScanbtView.setOnClickListener(null);
    qualerixScanbtView = null;
    qualerixGetbindDeviceView.setOnClickListener(null);
    qualerixGetbindDeviceView = null;
    getCardListView.setOnClickListener(null);
    getCardListView = null;
    volumAddView.setOnClickListener(null);
    volumAddView = null;
    volumDeView.setOnClickListener(null);
    volumDeView = null;
    setnicknameView.setOnClickListener(null);
    setnicknameView = null;
    qualerixBackView.setOnClickListener(null);
    qualerixBackView = null;
    loadRokidskillh5View.setOnClickListener(null);
    loadRokidskillh5View = null;
    loadRokidh5View.setOnClickListener(null);
    loadRokidh5View = null;
    getNightModelView.setOnClickListener(null);
    getNightModelView = null;
    nightModeConfirmView.setOnClickListener(null);
    nightModeConfirmView = null;
    releaseDeviceView.setOnClickListener(null);
    releaseDeviceView = null;
    getSkillListView.setOnClickListener(null);
    getSkillListView = null;
    sendAsrDataView.setOnClickListener(null);
    sendAsrDataView = null;
    sendTtsDataView.setOnClickListener(null);
    sendTtsDataView = null;
  }
}
