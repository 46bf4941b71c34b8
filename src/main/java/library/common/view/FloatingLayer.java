/*
 * A single shared floating button: a small inflated view added through WindowManager as a window
 * attached to a given activity, which the user can tap or drag. After a drag it snaps to the
 * nearer side edge, and its position is saved in shared preferences. getInstance and then
 * init(context) must run before show or close; init reads the saved position, inflates the view,
 * builds the layout params and installs the touch handler. show filters by package, a preference
 * flag and a list of blocked activity classes, then posts GetTokenRunnable, which waits for the
 * activity's window token and adds the view, retrying on failure. endX and endY carry the current
 * position between dragging, the snap animation and the add.
 */
package library.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.brarovel.multichannepackaging.AppMessage;
import com.brarovel.multichannepackaging.LogPlusMult;
import com.brarovel.multichannepackaging.MultData;
import com.sytenia.smarthome.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import library.common.other.SharedPrefsUtil;
import library.common.util.LogUtils;

public class FloatingLayer {
    private static final String TAG = "FLOATINGLAYER";
    private Context mContext;
    private WindowManager mWindowManager;
    private View mPopView;
    private ImageView mImageView;
    private WindowManager.LayoutParams mLayoutParams;
    private int mWidth;
    private int mHeight;
    /**
     * Raw pointer position of the previous touch event, so each move applies only its own delta.
     */
    private float mPrevX;
    private float mPrevY;
    /**
     * Raw position of the press; changeX and changeY hold the total displacement from it during a
     * move.
     */
    float lastX, lastY;
    float changeX, changeY;
    /**
     * Press time in milliseconds, used on release to tell a tap from a drag.
     */
    private BigDecimal mStartClickTime;
    private int mWhat = 100;
    private ValueAnimator mAnimator;
    /**
     * Current window position in pixels: set from preferences in init, updated while dragging and
     * animating, and read when the window is added.
     */
    private int endX = 0, endY = 0;
    private GetTokenRunnable mGetTokenRunnable;
    /**
     * True from a successful addView until close; animation frames reach the window only while it
     * is true.
     */
    public static boolean ISSHOW = false;
    private Handler mHander = new Handler();
    private FloatingLayerListener mListener;
    /**
     * Activity classes on which show does nothing.
     */
    private List<Class> classList = new ArrayList<>();
    private static FloatingLayer sFloatingLayer;
    /**
     * Display size, measured once on first use and shared by both size getters; later size changes
     * are not seen.
     */
    private static Point sPoint;
    private FloatingOnClickListener mOnClickListener;
    private float mViewHigth;
    private int mSlideLeftMargin = 0;
    private int mSlideRightMargin = 0;

    AlphaAnimation alphaAnimation;
    public FloatingLayer() {
        // A fade from opaque to transparent that reverses without end, giving a pulse; its
        // duration is set when the window is added.
        alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
    }

    public void init(Context context) {
        this.mContext = context;
        // The default position is 80% across and 75% down, used when no position is saved.
        // Example: on 1080x1920 this gives 864, 1440.
        endX = (int) (FloatingLayer.getScreenWidth(this.mContext) * 0.8);
        endY = (int) (FloatingLayer.getScreenHeight(this.mContext) * 0.75);
        int preStartx = SharedPrefsUtil.getInstance().getValue("share_data", "LayoutParamsX", endX);
        int preStartY = SharedPrefsUtil.getInstance().getValue("share_data", "LayoutParamsY", endY);
        LogPlusMult.i(" getScreenWidth(mContext) ："+FloatingLayer.getScreenWidth(this.mContext));
        LogPlusMult.i(" getScreenHeight(mContext) ："+FloatingLayer.getScreenHeight(this.mContext));
        LogPlusMult.i(" preStartx ："+preStartx);
        LogPlusMult.i(" preStartY ："+preStartY);
        endX = preStartx;
        endY = preStartY;
        LogPlusMult.i(" endX :  "+endX + "  endY : "+ endY);
        // initDrag attaches to mPopView, so initView must run first.
        initView();
        initWindowManager();
        initLayoutParams();
        initDrag();
    }

    public static FloatingLayer getInstance() {
        if (sFloatingLayer == null) {
            synchronized (FloatingLayer.class) {
                if (sFloatingLayer == null) {
                    sFloatingLayer = new FloatingLayer();
                }
            }
        }
        return sFloatingLayer;
    }

    public List<Class> getClassList() {
        return classList;
    }

    /**
     * Appends the given classes, keeping duplicates; with no arguments nothing changes.
     */
    public void setBlackClassList(Class... cls) {
        if (null != classList) {
            for (Class cl : cls) {
                classList.add(cl);
            }
        }
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPopView = inflater.inflate(R.layout.feedback_view, null);
        mImageView = (ImageView) mPopView.findViewById(R.id.mImageView);
    }

    private void initWindowManager() {
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }

    private void initLayoutParams() {
        mWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        mHeight = mContext.getResources().getDisplayMetrics().heightPixels;
        mViewHigth = mContext.getResources().getDimension(R.dimen.normal_80dp);
        float widths = mContext.getResources().getDimension(R.dimen.normal_60dp);
        LogPlusMult.i("mWidth :  "+mWidth +" mHeight : "+ mHeight);
        // A 60dp by 80dp window. TYPE_APPLICATION_ATTACHED_DIALOG needs a token from the
        // activity's window, which GetTokenRunnable supplies. Not focusable, so keys stay with the
        // activity.
        mLayoutParams = new WindowManager.LayoutParams((int)widths, (int)mViewHigth,
                WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With top-left gravity, x and y are plain offsets from the screen's top-left corner.
        mLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        mLayoutParams.x = endX;
        mLayoutParams.y = endY;
    }

    private void initDrag() {
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mPrevX = event.getRawX();
                        mPrevY = event.getRawY();
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        mStartClickTime = BigDecimal.valueOf(System.currentTimeMillis());
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getRawX() - mPrevX;
                        float moveY = event.getRawY() - mPrevY;
                        // Adds the delta since the last event, so the window follows the finger.
                        mLayoutParams.x += moveX;
                        mLayoutParams.y += moveY;
                        mPrevX = event.getRawX();
                        mPrevY = event.getRawY();
                        LogPlusMult.i("ACTION_MOVE  mPrevX : "+mPrevX +" mPrevY : "+mPrevY);
                        // Clamps x to [0, width minus view width] and y to [0, height minus twice
                        // the view height]. Example: height 1920 and view height 160 cap y at
                        // 1600.
                        if (mLayoutParams.x < 0) {
                            mLayoutParams.x = 0;
                        }
                        if (mLayoutParams.x > mWidth - mPopView.getWidth()) {
                            mLayoutParams.x = mWidth - mPopView.getWidth();
                        }
                        if (mLayoutParams.y < 0) {
                            mLayoutParams.y = 0;
                        }
                        if (mLayoutParams.y > (mHeight - mPopView.getHeight()*2)) {
                            mLayoutParams.y = mHeight - mPopView.getHeight()*2;
                        }
                        endX = mLayoutParams.x;
                        endY = mLayoutParams.y;
                        changeX = event.getRawX() - lastX;
                        changeY = event.getRawY() - lastY;
                        try {
                            if (null != mLayoutParams && null != mPopView && null != mWindowManager) {
                                LogPlusMult.i("updateViewLayout mLayoutParams.x :  "+mLayoutParams.x +"  mLayoutParams.y : "+ mLayoutParams.y);
                                mWindowManager.updateViewLayout(mPopView, mLayoutParams);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.i(TAG, e.toString());
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        LogPlusMult.i("MotionEvent.ACTION_UP");
                        // Elapsed milliseconds since the press; a cancel is handled the same as a
                        // release.
                        float currentTime = BigDecimal.valueOf(System.currentTimeMillis()). subtract(mStartClickTime).floatValue();
                        // Under 200 ms counts as a tap however far the pointer moved, and no snap
                        // follows; with no click listener set, every release snaps.
                        if (Math.abs(currentTime) < 200 && mOnClickListener != null) {
                            mOnClickListener.onClick();
                        }else{
                            int x = (int) event.getRawX();
                            int y = (int) event.getRawY();
                            // Stores the raw pointer position; when the snap animation ends it
                            // replaces this with the snapped window position.
                            SharedPrefsUtil.getInstance().putValue("share_data","LayoutParamsX",x);
                            SharedPrefsUtil.getInstance().putValue("share_data","LayoutParamsY",y);
                            notifyUpdate(v);
                        }
                        break;
                }
                // Returning false lets the view's own onTouchEvent also see each event.
                return false;
            }
        });
    }

    private void notifyUpdate(final View v) {
        LogPlusMult.i(" notifyUpdate(View view)  ");
        int startX = mLayoutParams.x;
        int chageX = startX;
        // Snaps right when the view's centre is past the screen's midpoint. Example: screen 1080,
        // view 160, x 500 gives 1160 > 1080, so x becomes 920; x 400 gives 960, so x becomes the
        // left margin 0.
        if (startX * 2 + v.getWidth() > getScreenWidth(mContext)) {
            chageX = getScreenWidth(mContext) - mPopView.getWidth() - mSlideRightMargin;
        }else{
            chageX = mSlideLeftMargin;
        }
        int startY = mLayoutParams.y;
        // y is kept within [0, screen height minus the view height minus 100]; a y already inside
        // that range is left as is. Example: 1920 and 240 give a limit of 1580.
        int newEndY = (int) (getScreenHeight(mContext) - mViewHigth - 100.0f);
        if (startY<0) {
            newEndY = 0;
        }else if(startY <= newEndY){
            newEndY = startY;
        }
        LogPlusMult.i(" MotionEvent.ACTION_UP startX: "+startX + " endChangeX: "+ chageX+" startY : "+startY + " newEndY : "+newEndY);
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofInt("x", startX, chageX);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofInt("y", startY, newEndY);
        // No target object is set, so the animated x and y reach the window only through the
        // update listener below.
        mAnimator = ObjectAnimator.ofPropertyValuesHolder(pvhX, pvhY);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mLayoutParams.x = endX = (int) animation.getAnimatedValue("x");
                mLayoutParams.y = endY = (int) animation.getAnimatedValue("y");
                LogPlusMult.i(" MotionEvent.ACTION_UP   mLayoutParams.x: "+mLayoutParams.x +" mLayoutParams.y : "+ mLayoutParams.y);
                // Skips window updates after close, so frames are not applied to a removed view.
                if (ISSHOW) mWindowManager.updateViewLayout(mPopView, mLayoutParams);
            }
        });
        mAnimator.setInterpolator(new AccelerateInterpolator());
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LogPlusMult.i(" onAnimationEnd  endX: "+endX +" endY : "+ endY);
                // Saves the final snapped position and then drops the listeners and the animator
                // reference.
                SharedPrefsUtil.getInstance().putValue("share_data","LayoutParamsX",endX);
                SharedPrefsUtil.getInstance().putValue("share_data","LayoutParamsY",endY);
                if (mAnimator != null) {
                    mAnimator.removeAllUpdateListeners();
                    mAnimator.removeAllListeners();
                    mAnimator = null;
                }
            }
        });
        mAnimator.setDuration(300).start();
    }

    public void show(final Activity showActivity) {
        LogPlusMult.i("mWindowManager.show +++++++++++++++++++++++++++ ");
        String packageName = AppMessage.getInstance(showActivity).getPackageNameAndAppName(showActivity);
        LogPlusMult.i("Constants.FloatingLayerClose 4 : FloatingLayerClose");
        // Showing needs three things: the app package matches the first entry of the package list,
        // this flag (default true) is set, and the activity class is not blocked.
        boolean dialogCanShow = (boolean) SharedPrefsUtil.getInstance().getBooleanValue("sp_noclear_file", "FloatingLayerClose", true);
        LogPlusMult.i("Constants.FloatingLayerClose dialogCanShow  "+dialogCanShow);
        boolean isAddView = true;
        if (packageName.equals(MultData.PackageNameList[0]) && dialogCanShow) {
            for (Class cl : getClassList()) {
                if (cl.equals(showActivity.getClass())) {
                    isAddView = false;
                    LogPlusMult.i(" activity.getClass() 不能显示： "+String.valueOf(showActivity.getClass()));
                }
            }
            if (isAddView){
                mGetTokenRunnable = new GetTokenRunnable(showActivity);
                // The delay gives the activity's decor view time to get a window token.
                mHander.postDelayed(mGetTokenRunnable,500);

                // 显示回调
                if (mListener != null){
                    // onShow fires when the add is scheduled, before the window exists and even if
                    // adding later fails.
                    mListener.onShow();
                }
            }
        }
    }
    /**
     * Adds the view once the activity has a window token. A failed addView closes and retries
     * every 500 ms, for at most 10 attempts in all.
     */
    class GetTokenRunnable implements Runnable{
        int count = 0;
        Activity mActivity;

        public GetTokenRunnable(Activity activity) {
            this.mActivity = activity;
        }

        @Override
        public void run() {
            IBinder token = null;
            try {
                // A null token ends the attempt with no retry and drops the activity reference.
                token = mActivity.getWindow().getDecorView().getWindowToken();
            }catch (Exception e){
                e.printStackTrace();
            }
            if (token != null){
                try{
                if (null != mLayoutParams && null != mPopView && null != mWindowManager) {
                    mLayoutParams.token = token;
                    // Uses the latest position, so a drag or saved position made before the delay
                    // is kept.
                    mLayoutParams.x = endX;
                    mLayoutParams.y = endY;
                    LogPlusMult.i("mWindowManager  . addView  ++++++++++++++++++++++");
                    mWindowManager.addView(mPopView, mLayoutParams);
                    if (alphaAnimation != null){
                        alphaAnimation.setDuration(1000);
                        mImageView.startAnimation(alphaAnimation);
                    }

                    ISSHOW = true;
                }
                    mActivity = null;
                }catch (Exception e){
                    e.printStackTrace();
                    // close cancels pending posts of this runnable and removes any attached view
                    // before the retry below is posted; a reversed order would cancel the retry.
                    FloatingLayer.this.close();
                    LogPlusMult.i(" token :  null ");
                    count ++;
                    // Clears the token so a failed one is not reused.
                    mLayoutParams.token = null;
                    if (count < 10 && null != mLayoutParams){
                        LogPlusMult.i("mWindowManager  . addView  ++++++++++重试重试++++++++++++");
                        mHander.postDelayed(mGetTokenRunnable,500);
                    } else {
                        mActivity = null;
                    }
                }
            } else {
                mActivity = null;
            }

        }

    }

    public void dissMiss() {
        close();
    }

    public void close() {
        // Acts only for the same package that show accepts.
        if (!AppMessage.getInstance(mContext).getPackageNameAndAppName(mContext)
                .equals(MultData.PackageNameList[0])) {
            return;
        }
        LogPlusMult.i("mWindowManager.removeView close() ------------------------ ");
        ISSHOW = false;
        if (mHander != null && mGetTokenRunnable != null){
            // Cancels a scheduled add so the view does not appear after close.
            mHander.removeCallbacks(mGetTokenRunnable);
            LogPlusMult.i("mWindowManager.removeCallbacks ------------------------ ");
        }
        if (null != mLayoutParams && null != mImageView && null != mPopView && null != mWindowManager){
            // Removes the view only if it is attached; onClose fires only after a successful
            // removal.
            if (mPopView.isAttachedToWindow()){
                try{
                    mImageView.clearAnimation();

                    mWindowManager.removeViewImmediate(mPopView);

                    //窗口消失回调
                    if (mListener != null){
                        mListener.onClose();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils.e(TAG,e.toString());
                }
            }else{
                LogUtils.i("float windows not attached------------");
            }
        }
    }

    static int getScreenWidth(Context context) {
        if (sPoint == null) {
            sPoint = new Point();
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getSize(sPoint);
        }
        return sPoint.x;
    }

    static int getScreenHeight(Context context) {
        if (sPoint == null) {
            sPoint = new Point();
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getSize(sPoint);
        }
        return sPoint.y;
    }

    public interface FloatingLayerListener {

        void onShow();

        void onClose();

    }

    /**
     * Stores the listener on this instance only if the singleton exists, and returns the
     * singleton, or null if getInstance was never called.
     */
    public FloatingLayer setListener(FloatingLayerListener listener) {
        if (null != sFloatingLayer) {
            this.mListener = listener;
        }
        return sFloatingLayer;
    }

    public FloatingLayer setOnClickListener(FloatingOnClickListener onClickListener) {
        if (null != sFloatingLayer) {
            this.mOnClickListener = onClickListener;
        }
        return sFloatingLayer;
    }

    public interface FloatingOnClickListener {
        void onClick();
    }
}
