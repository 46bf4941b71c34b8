/*
 * Drives the picture selector under Robolectric. Builder settings produce a ShowDialogUtil
 * chooser. showSingleItem opens a camera/album list, and startScreen takes the picker screen's
 * result and hands items, files and a SelectItemType to the listener. The first test walks the
 * whole camera path by hand: each launch is read from a shadow, the next screen is built from that
 * intent, and results are fed back with receiveResult. The other tests cover an empty single pick,
 * the selection limit on the camera cell, and a deletion in the preview that must survive a state
 * save and restore.
 */
package library.multiple_pictures_selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import library.multiple_pictures_selector.bean.ImageItem;
import library.multiple_pictures_selector.constant.AppConstant;
import library.multiple_pictures_selector.dialog.ShowDialogUtil;
import library.multiple_pictures_selector.ui.ImageCropActivity;
import library.multiple_pictures_selector.ui.ImageGridActivity;
import library.multiple_pictures_selector.ui.ImagePreviewDelActivity;
import library.multiple_pictures_selector.utils.SelectItemType;
import library.multiple_pictures_selector.utils.ShapeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PicSelectorUtilsTest {

    /**
     * Depth-first walk of the view tree returning the first Button whose text equals text exactly,
     * or null if none matches.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Same depth-first walk, returning the first ListView found or null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void cameraPhotoIsCroppedCompressedAndHandedToTheListener() throws Exception {
        // Granted before anything starts, since the camera path is taken during this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<ImageItem> items = new ArrayList<>();
        List<File> files = new ArrayList<>();
        List<SelectItemType> types = new ArrayList<>();
        // The listener collects everything the selection ends with, so the asserts can check
        // items, files and type together.
        ShowDialogUtil chooser = new PicSelectorUtils.Builder()
                .setShapeItem(ShapeItem.Rectangle)
                .setSelectItemType(SelectItemType.SingleItem)
                .setSelectorImageListener((imageItems, fileList, type) -> {
                    items.addAll(imageItems);
                    files.addAll(fileList);
                    types.add(type);
                })
                .build()
                .show();

        // camera / album chooser: take the camera
        chooser.showSingleItem(host);
        // The chooser's list must have two rows; row 0 is clicked as the camera entry.
        ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(2, choices.getCount());
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        // getNextStartedActivityForResult removes the launch it returns, so each call yields the
        // next launch or null.
        ShadowActivity.IntentForResult toPicker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AppConstant.REQUEST_CODE_SELECT, toPicker.requestCode);

        // the picker opens the camera at once; the camera writes the photo
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, toPicker.intent).setup().get();
        // The grid is expected to launch the camera during its own setup, so its first launch is
        // the capture intent.
        ShadowActivity.IntentForResult toCamera = shadowOf(grid).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.intent.getAction());
        // No camera app runs under Robolectric, so the test writes three bytes into the file the
        // picker chose for the photo before reporting RESULT_OK.
        File photo = ImagePicker.getInstance().getTakeImageFile();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The result data is null because the photo is already in the file the picker named.
        shadowOf(grid).receiveResult(toCamera.intent, Activity.RESULT_OK, null);

        // a single photo goes to the crop screen
        ShadowActivity.IntentForResult toCrop = shadowOf(grid).getNextStartedActivityForResult();
        // With SingleItem and Rectangle set, a single photo goes on to the crop screen.
        assertEquals(ImageCropActivity.class.getName(), toCrop.intent.getComponent().getClassName());
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, toCrop.intent).setup().get();
        // Tapping the 完成 button must end cropping with RESULT_CODE_ITEMS.
        findButton(crop.getWindow().getDecorView(), "完成").performClick();
        assertEquals(ImagePicker.RESULT_CODE_ITEMS, shadowOf(crop).getResultCode());
        // Robolectric does not pass results between activities, so the crop result is handed to
        // the grid by hand.
        shadowOf(grid).receiveResult(toCrop.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The grid must finish after the crop result, so its own result code and intent are ready
        // to read.
        assertTrue(grid.isFinishing());

        // back in the calling screen: compress and report
        chooser.startScreen(host, toPicker.requestCode, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // The grid's result goes to startScreen with the original request code, as the host's
        // onActivityResult would pass it. Since the report may come later, the loop then polls the
        // main looper for up to 10 seconds until a type arrives.
        long end = System.currentTimeMillis() + 10000;
        while (types.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(1, items.size());
        // A path under the crop cache folder shows the reported item is the cropped copy, not the
        // camera file.
        assertTrue(items.get(0).path.startsWith(ImagePicker.getInstance().getCropCacheFolder(host).getPath()));
        assertEquals(1, files.size());
        // The file handed to the listener must exist on disk.
        assertTrue(files.get(0).exists());
        assertEquals(SelectItemType.SingleItem, types.get(0));
    }

    @Test
    public void singlePickReturnedEmptyIsReportedAsSingle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<SelectItemType> types = new ArrayList<>();
        ShowDialogUtil chooser = new PicSelectorUtils.Builder()
                .setSelectItemType(SelectItemType.SingleItem)
                .setSelectorImageListener((imageItems, fileList, type) -> types.add(type))
                .build()
                .show();

        // An empty result intent with the select request code must still reach the listener once,
        // tagged SingleItem.
        chooser.startScreen(host, AppConstant.REQUEST_CODE_SELECT, 1004, new Intent());

        assertEquals(Collections.singletonList(SelectItemType.SingleItem), types);
    }

    @Test
    public void theCameraCellOfAFullMultiPickTakesNoPhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.READ_MEDIA_IMAGES");
        // Picker settings are placed on the singleton before the grid is built, since the grid
        // reads them during setup.
        ImagePicker picker = ImagePicker.getInstance();
        picker.setMultiMode(true);
        picker.setShowCamera(true);
        picker.setSelectLimit(1);
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class).setup().get();
        // One selected item with a limit of one makes the selection full.
        picker.addSelectedImageItem(0, new ImageItem(), true);

        // the screen's root holds the bar, then the grid
        GridView cells = (GridView) ((ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // A layout that moves the grid breaks the cast above. Position 0 is clicked as the camera
        // cell, since showCamera is on.
        cells.performItemClick(null, 0, 0);

        // Null means no camera was launched; the limit toast is shown instead.
        assertNull(shadowOf(grid).getNextStartedActivityForResult());
        assertEquals("最多选择1张图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureDeletedInThePreviewStaysDeletedWhenTheScreenTurns() {
        // the phone keeps the screen's intent as it was sent, and hands it to the turned screen
        java.util.function.Supplier<Intent> sent = () -> new Intent(RuntimeEnvironment.getApplication(), ImagePreviewDelActivity.class)
                .putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, new ArrayList<>(java.util.Arrays.asList(
                        new ImageItem("", "/sdcard/a.jpg", 0, 0, 0, "", 0), new ImageItem("", "/sdcard/b.jpg", 0, 0, 0, "", 0))));
        // The Supplier builds a new intent each time, so the restored screen gets the two-picture
        // list it was first sent, not anything the first screen changed.
        ActivityController<ImagePreviewDelActivity> controller = Robolectric.buildActivity(ImagePreviewDelActivity.class, sent.get()).setup();
        ArrayList<View> delete = new ArrayList<>();
        controller.get().getWindow().getDecorView().findViewsWithText(delete, "删除", View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text contains 删除 is tapped; its confirmation is an AlertDialog
        // whose positive button is then pressed.
        delete.get(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs queued main-thread work so the confirmed delete has taken effect before state is
        // saved.
        shadowOf(Looper.getMainLooper()).idle();

        android.os.Bundle state = new android.os.Bundle();
        // Saves state into the bundle, then tears the screen down the way a rotation does.
        controller.saveInstanceState(state).pause().stop().destroy();
        // The intent still lists both pictures, so only the saved state can tell the new screen
        // that just b remains.
        ImagePreviewDelActivity turned = Robolectric.buildActivity(ImagePreviewDelActivity.class, sent.get()).setup(state).get();
        // Back must set the result to the screen's current list of items.
        turned.onBackPressed();

        List<?> kept = (List<?>) shadowOf(turned).getResultIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        // One item, b, shows the deletion of a was taken from saved state rather than from the
        // intent.
        assertEquals(1, kept.size());
        assertEquals("/sdcard/b.jpg", ((ImageItem) kept.get(0)).path);
    }
}
