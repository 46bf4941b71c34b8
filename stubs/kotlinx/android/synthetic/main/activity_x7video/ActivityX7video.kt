// Stand-in for the Kotlin Android Extensions' synthetic views of layout activity_x7video (each looked up by its id).
package kotlinx.android.synthetic.main.activity_x7video

import android.app.Activity
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sytenia.smarthome.R

/**
 * Each property looks up its view on every access and throws when the id is missing, unlike Kotlin
 * Android Extensions, which caches views per activity and gives null.
 */
val Activity.x7_video_title: View get() = findViewById<View>(R.id.x7_video_title)!!
val Activity.quality_select_ll: View get() = findViewById<View>(R.id.quality_select_ll)!!
val Activity.mic_record_ll: View get() = findViewById<View>(R.id.mic_record_ll)!!
val Activity.video_hungup: View get() = findViewById<View>(R.id.video_hungup)!!
val Activity.video_open_lock_door: View get() = findViewById<View>(R.id.video_open_lock_door)!!
val Activity.linkvisual_video_view: TextureView get() = findViewById<TextureView>(R.id.linkvisual_video_view)!!
val Activity.mask_video_hungup: View get() = findViewById<View>(R.id.mask_video_hungup)!!
val Activity.mic_control: ImageView get() = findViewById<ImageView>(R.id.mic_control)!!
val Activity.mic_control_txt: TextView get() = findViewById<TextView>(R.id.mic_control_txt)!!
val Activity.record_control: ImageView get() = findViewById<ImageView>(R.id.record_control)!!
val Activity.record_control_txt: TextView get() = findViewById<TextView>(R.id.record_control_txt)!!
val Activity.high_quality: TextView get() = findViewById<TextView>(R.id.high_quality)!!
val Activity.low_quality: TextView get() = findViewById<TextView>(R.id.low_quality)!!
val Activity.mask_video: View get() = findViewById<View>(R.id.mask_video)!!
val Activity.mask_video_tip: TextView get() = findViewById<TextView>(R.id.mask_video_tip)!!
