/*
 * Shows the feedback conversation as a scrolling list of user and system messages, with a composer
 * bar for sending text or picked images. On create, the screen is styled from the feedback colour
 * config and the list is filled from LocalStore. Sync events, the composer listener and edits
 * replace or refresh adapter items and then scroll to the last row. Rows that load images add
 * their positions to a pending set, and each load that finishes scrolls back to the bottom until
 * the set empties. The activity only receives EventBus events between onStart and onStop, and the
 * shared feedback state's ready flag is true over the same span.
 */
package com.mivelor.lib.feedback.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.BaseActivity
import com.mivelor.calculator.R
import com.mivelor.lib.common.ui.CircularProgressBar
import com.mivelor.lib.feedback.data.Feedback
import com.mivelor.lib.feedback.data.Source
import app.events.ViewFinder
import app.feedback.CloseAction2
import conversation.CloseAttachmentAction
import app.feedback.AttachImageAction
import app.feedback.ComposerView
import app.feedback.FeedbackSync
import app.feedback.ScrollHeaderListener
import app.feedback.ScrollStateListener
import conversation.SyncCallback
import commonlib.CommonLibrary
import databinding.ConversationBinding
import event.ConversationOpenedEvent
import event.FeedbackSyncedEvent
import app.feedback2.AppState
import app.feedback2.FeedbackRepository.LocalStore
import app.feedback2.LogUploader
import app.feedback2.RemoteCheck
import java.io.File
import java.io.FileInputStream
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.ocpsoft.prettytime.PrettyTime
import app.ui2.ThemeVariant
import app.ui2.gone
import app.ui2.resizeToWidth
import app.ui2.setBackgroundColorRes
import app.ui2.setOnClickAction
import app.ui2.setTextColorRes
import app.ui2.show
import app.ui2.tintBackground
import app.ui2.tintImageSrcAtop
import app.util2.CalcUtils

class ConversationActivity : BaseActivity() {

    companion object {

        val TAG: String? = ConversationActivity::class.simpleName

        /**
         * Tracking runs only until allImagesLoaded turns true. After that, new positions are
         * ignored, so later image loads stop pulling the list back down.
         */
        fun markImageRequested(
            self: ConversationActivity,
            position: Int
        ) {
            if (!self.allImagesLoaded) {
                Log.d(TAG, "onImageRequest: position=$position")
                self.pendingImageRequests.add(position)
            }
        }

        /**
         * Each finished load posts a scroll to the last row on the root view, so the jump happens
         * after the row has been laid out at its new height. A response for a position that was
         * never requested still counts: if the set is then empty, the flag becomes true. A local
         * image that fails to decode is never marked responded, so its position stays pending.
         */
        fun markImageResponded(
            self: ConversationActivity,
            position: Int
        ) {
            if (!self.allImagesLoaded) {
                Log.d(TAG, "onImageResponse: position=$position")
                val pendingSet = self.pendingImageRequests
                pendingSet.remove(position)
                val handler = self.binding.root
                handler.post {
                    self.scrollToLast()
                }
                if (pendingSet.isEmpty()) {
                    self.allImagesLoaded = true
                    Log.d(TAG, "All requested images loaded")
                }
            }
        }

        /**
         * Persists the new content before refreshing the row and starting the sync, so both the
         * adapter and the sync task see the stored value.
         */
        fun saveEditedContent(
            self: ConversationActivity,
            feedback: Feedback,
            content: String
        ) {
            feedback.content = content
            LocalStore.update(feedback)
            self.messageAdapter.updateFeedback(feedback)
            CalcUtils.launchTaskWithContext(FeedbackSync(feedback, self))
        }

    }

    /**
     * Set in onCreate, so it must not be read before onCreate has run.
     */
    lateinit var binding: ConversationBinding
    /**
     * Only its highlightColor is read here, to tint the user avatar background.
     */
    private val themeColors = CommonLibrary.instance
    val feedbackManager = AppState.instance
    private val feedbackConfig = feedbackManager.config
    private val styleConfig = feedbackConfig.colors
    private var composerView: ComposerView? = null
    val messageAdapter = MessageAdapter()
    /**
     * Becomes true once every requested image position has responded, and then stays true for the
     * life of the activity.
     */
    var allImagesLoaded: Boolean = false
    /**
     * Adapter positions whose images have been requested but have not yet loaded.
     */
    private val pendingImageRequests = LinkedHashSet<Int>()

    /**
     * Jumps without animation, for the first fill and for image loads that change row heights. An
     * empty list is skipped because position -1 is not valid.
     */
    private fun scrollToLast() {
        val adapter = messageAdapter
        if (adapter.itemCount <= 0) {
            return
        }
        binding.conversationFeedbackRecycler.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * The 320 ms delay lets inserts and rebinds settle first. itemCount is read again when the
     * delayed block runs, so rows added in the meantime are included.
     */
    fun smoothScrollToLast() {
        val adapter = messageAdapter
        if (adapter.itemCount <= 0) {
            return
        }
        CalcUtils.runDelayed(320) {
            binding.conversationFeedbackRecycler.smoothScrollToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * Posts the event before finishing so that subscribers hear about the exit while this activity
     * is still alive.
     */
    override fun onBackPressed() {
        EventBus.getDefault().post(ViewFinder())
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var variant: ThemeVariant?
        try {
            // A missing extra, or one of another type, ends up as null and then falls back to
            // LIGHT.
            variant = intent.getSerializableExtra("extra_arg_theme") as ThemeVariant?
        } catch (ex: Exception) {
            variant = null
        }
        if (variant == null) {
            variant = ThemeVariant.LIGHT
        }
        val titlebarBackground = styleConfig.bgStatusBar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = CalcUtils.getThemeColor(this, titlebarBackground)

        // Keep the light status bar flag in line with the theme variant
        val decorView = window.decorView
        val uiVisibility = decorView.systemUiVisibility
        // With the light flag set, any variant other than LIGHT clears it through xor. With it
        // unset, any variant other than DARK sets it. For example, DARK with the flag on clears
        // it, and LIGHT with the flag off sets it.
        if (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == uiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
            if (variant != ThemeVariant.LIGHT) {
                decorView.systemUiVisibility = uiVisibility xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else if (variant != ThemeVariant.DARK) {
            decorView.systemUiVisibility = uiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        val root = layoutInflater
            .inflate(R.layout.lib_feedback_activity_conversation, null, false)

        // The same inflated root is bound and then set as content, so the binding refers to the
        // views on screen.
        this.binding = ConversationBinding.bind(root)

        setContentView(root)

        binding.conversationTitlebarButton.setOnClickAction(CloseAction2(this))

        binding.conversationTitlebar.setBackgroundColorRes(styleConfig.bgTitlebar)
        binding.conversationTitlebarButtonIcon.tintImageSrcAtop(styleConfig.fgTitlebar)
        binding.conversationTitlebarTitle.setTextColorRes(styleConfig.fgTitlebar)

        binding.conversationFeedbackRecycler.setBackgroundColorRes(styleConfig.bgBody)
        binding.conversationHeaderDivider.setBackgroundColorRes(styleConfig.bgDivider)

        val inflater = ComposerView(this, feedbackConfig, composerListener)
        // The composer starts out of edit mode, so the editing mask stays hidden until the
        // listener reports a change.
        inflater.exitEditMode()

        binding.conversationActionbarHolder.apply {
            // Clears the holder first, so it holds exactly one composer.
            removeAllViews()
            addView(inflater)
        }
        this.composerView = inflater

        // A vertical list that is not reversed: the newest items sit at the bottom, which is why
        // every refresh scrolls to itemCount - 1.
        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.conversationFeedbackRecycler.apply {
            adapter = messageAdapter
            layoutManager = linearLayoutManager
            addItemDecoration(ItemSpacingDecoration(CalcUtils.dpToPx(8.0f)))
            setHasFixedSize(false)
            // Item animations are off, so full reloads and row rebinds swap content at once.
            itemAnimator = null
            // The header scroll listener is added only when the title bar and body resolve to the
            // same colour.
            if (CalcUtils.getThemeColor(context, styleConfig.bgTitlebar) == CalcUtils.getThemeColor(context, styleConfig.bgBody)) {
                addOnScrollListener(ScrollHeaderListener(linearLayoutManager, this@ConversationActivity))
            }
            addOnScrollListener(ScrollStateListener(this, this@ConversationActivity))
        }

        // Fills the list synchronously from local storage and jumps to the newest message without
        // animation.
        val feedbacks = LocalStore.loadAll()
        messageAdapter.items.apply {
            clear()
            addAll(feedbacks)
        }
        messageAdapter.notifyDataSetChanged()
        scrollToLast()
    }

    /**
     * Shows a picked or tapped image full size over a dimmed mask, and tapping the mask hands off
     * to CloseAttachmentAction.
     */
    fun showAttachment(bitmap: Bitmap) {
        binding.conversationAttachmentMask.show()
        binding.conversationAttachmentEdge.show()
        binding.conversationAttachmentView.show()
        // Wide or square images fill the screen width minus two default margins. With a 1080 px
        // screen and a 48 px margin, that is 984 px wide, and a 2000x1000 bitmap gets a height of
        // 984*1000/2000 = 492.
        if (bitmap.width >= bitmap.height) {
            val maxWidth =
                CalcUtils.getScreenWidth() - CommonLibrary.instance.context.resources.getDimension(R.dimen.default_margin) * 2
            binding.conversationAttachmentView.apply {
                val fitWidth = maxWidth.toInt()
                val fitHeight = (bitmap.height * maxWidth / bitmap.width).toInt()
                // Only positive sizes are written, so a zero result keeps the layout's own value
                // for that side.
                if (fitWidth > 0 || fitHeight > 0) {
                    layoutParams.apply {
                        if (fitWidth > 0) width = fitWidth
                        if (fitHeight > 0) height = fitHeight
                    }.also { layoutParams = it }
                }
            }
        } else {
            // Tall images are sized to 90% of the height left after the title bar and status bar.
            // For 2400 - 168 - 72 = 2160, the card is 1944 high, and a 1000x2000 bitmap is 972
            // wide.
            val maxHeight =
                CalcUtils.getScreenHeight() - CommonLibrary.instance.context.resources.getDimension(R.dimen.titlebar_height)
            // When the system status bar height resource cannot be found, the identifier is 0 and
            // nothing is subtracted for it.
            val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val maxCardHeight =
                (maxHeight - if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else 0) * 9 / 10
            binding.conversationAttachmentView.apply {
                val fitWidth = (bitmap.width * maxCardHeight / bitmap.height).toInt()
                val fitHeight = maxCardHeight.toInt()
                if (fitWidth > 0 || fitHeight > 0) {
                    layoutParams.apply {
                        if (fitWidth > 0) width = fitWidth
                        if (fitHeight > 0) height = fitHeight
                    }.also { layoutParams = it }
                }
            }
        }

        binding.conversationAttachmentView.setImageBitmap(bitmap)
        binding.conversationAttachmentMask.setOnClickAction(CloseAttachmentAction(this))
    }

    /**
     * Built during construction, before onCreate passes it to ComposerView. Property initializers
     * run in order, so it exists by then.
     */
    private val composerListener = object : ComposerView.Listener {

        // Goes through addFeedback, so a message whose nonzero id is already listed is not added
        // twice.
        override fun onFeedbackSent(feedback: Feedback) {
            messageAdapter.addFeedback(feedback)
            smoothScrollToLast()
        }

        override fun onExpandRequested() {
            // NOOP.
        }

        // The attach button opens the system content picker for images.
        override fun onAttachRequested() {
            imagePicker.launch("image/*")
        }

        // While editing, the mask fades in from transparent and tapping it leaves edit mode, which
        // calls back here with false and hides the mask.
        override fun onEditingChanged(editing: Boolean) {
            if (editing) {
                binding.conversationEditingMask.apply {
                    alpha = 0f
                    show()
                    animate().alpha(1f).start()
                    setOnClickAction {
                        composerView?.exitEditMode()
                    }
                }
            } else {
                binding.conversationEditingMask.gone()
            }
        }
    }

    /**
     * Registered as a property initializer, which runs before the activity starts, as the Activity
     * Result API requires. The picker returns a null Uri when the user cancels, and then nothing
     * is attached.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) {
        if (it != null) {
            CalcUtils.launchTaskWithContext(AttachImageAction(this, it))
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the notification with this id, marks system messages read and starts a remote
        // check each time the screen comes to the front.
        NotificationManagerCompat.from(this).cancel(9527)
        LocalStore.markSystemMessageRead()
        CalcUtils.launchTaskWithContext(RemoteCheck(feedbackManager.controller.remote))
        EventBus.getDefault().post(ConversationOpenedEvent())
    }

    override fun onStart() {
        super.onStart()
        // ready and the EventBus registration are set in onStart and undone in onStop, so sync
        // events reach this screen only while it is visible.
        feedbackManager.ready = true
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        feedbackManager.ready = false
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FeedbackSyncedEvent) {
        // A count of 0 skips the reload. For example, a sync that brought 3 messages replaces the
        // whole list with the stored copy and scrolls smoothly to the bottom.
        when (event.count) {
            // A count of 0 leaves the list untouched. Any other count reloads it from local storage.
            0 -> {
                // NOOP.
            }

            else -> {
                val feedbacks = LocalStore.loadAll()
                messageAdapter.items.apply {
                    clear()
                    addAll(feedbacks)
                }
                messageAdapter.notifyDataSetChanged()
                smoothScrollToLast()
            }
        }
    }

    /**
     * An inner class, so binding can read the activity's style config and image tracking, and
     * start tasks that take the activity.
     */
    inner class MessageAdapter : RecyclerView.Adapter<FeedbackViewHolder>() {

        val items = ArrayList<Feedback>()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): FeedbackViewHolder {
            return FeedbackViewHolder(
                parent.context,
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.lib_feedback_holder_message, parent, false)
            )
        }

        /**
         * Each bind sets the time header, shows the user or system layout and fills in text or an
         * image. Remote images are loaded by background tasks, and local images are decoded right
         * here.
         */
        override fun onBindViewHolder(
            holder: FeedbackViewHolder,
            position: Int
        ) {
            if (position >= items.size) {
                return
            }
            val feedback = items.getOrNull(position) ?: return
            val prevFeedback = items.getOrNull(position - 1)
            // Shows the time for the first item, or when more than 5 minutes (300000 ms) have
            // passed since the item above. For example, messages 4 minutes apart (240000 ms) share
            // one header.
            val showTime = prevFeedback == null || feedback.timestamp - prevFeedback.timestamp > 5 * 60 * 1000

            val view = holder
            // Reset on every bind because holders are recycled. The remote branches set it back to
            // true.
            view.loadingRemote = false
            view.holderBackground.setBackgroundColorRes(styleConfig.bgBody)
            val time = PrettyTime().setLocale(Locale.ENGLISH).format(Date(feedback.date.time))
            view.timeText.apply {
                text = time
                holder.timeLabel.tintBackground(styleConfig.bgTime)
                setTextColorRes(styleConfig.fgTime)
            }
            // The header also stays hidden for items whose localId is 1 or less, even when
            // showTime is true.
            if (feedback.localId > 1 && showTime) {
                view.timeLayout.show()
            } else {
                view.timeLayout.gone()
            }
            when (feedback.source) {
                Source.USER -> {
                    view.replyLayout.gone()
                    view.userLayout.show()
                    view.userAvatarBackground.tintBackground(themeColors.highlightColor)
                    view.userAvatar.tintImageSrcAtop(styleConfig.fgSubmitIcon)
                    val localPath = feedback.localPath
                    if (localPath.isNullOrEmpty()) {
                        val imageUrl = feedback.content
                        // A user message with no local file whose content starts with the storage
                        // URL prefix is handled as a remote image. Its position is recorded and
                        // LoadAndSaveTask is started for the holder.
                        if (imageUrl.startsWith("https://firebasestorage.googleapis.com/", ignoreCase = true)) {
                            view.loadingRemote = true
                            markImageRequested(
                                self = this@ConversationActivity,
                                position = position
                            )
                            CalcUtils.launchTaskWithContext(
                                LoadAndSaveTask(
                                    view,
                                    feedback,
                                    this@ConversationActivity,
                                    position
                                )
                            )
                        } else {
                            // Plain text: the warning button, spinner and image view are cleared
                            // so a recycled holder does not keep another row's attachment state.
                            val content = feedback.content
                            view.warningButton.gone()
                            view.retrySpinner.indeterminate = false
                            view.userAttachment.gone()
                            view.userContent.apply {
                                show()
                                text = content
                            }
                        }
                    } else {
                        view.warningIcon.tintImageSrcAtop(styleConfig.fgWarningIcon)
                        view.retrySpinner.fgProgressColor = styleConfig.fgTime
                        val file = File(localPath)
                        // The position is recorded before decoding and marked responded only when
                        // a bitmap comes back, so a failed decode leaves it pending.
                        markImageRequested(
                            self = this@ConversationActivity,
                            position = position
                        )
                        // Any failure while reading EXIF or decoding becomes null through
                        // runCatching, and the row then falls back to showing the content text.
                        val bitmap = runCatching {
                            val exif = ExifInterface(file.path)
                            val orientation = exif.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL
                            )
                            var rotateDegree = 0f
                            // Only the three pure rotations are handled. Mirrored or transposed
                            // orientations keep 0 degrees.
                            when (orientation) {
                                ExifInterface.ORIENTATION_ROTATE_90 -> rotateDegree = 90f
                                ExifInterface.ORIENTATION_ROTATE_180 -> rotateDegree = 180f
                                ExifInterface.ORIENTATION_ROTATE_270 -> rotateDegree = 270f
                            }
                            val matrix = Matrix()
                            matrix.postRotate(rotateDegree)
                            // The stream is closed by use. With the filter flag true, the rotation
                            // is resampled smoothly, and a 90 or 270 degree turn swaps width and
                            // height.
                            FileInputStream(file).use { BitmapFactory.decodeStream(it, null, null) }
                                ?.let { Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true) }
                        }.getOrNull()
                        if (bitmap != null) {
                            markImageResponded(
                                self = this@ConversationActivity,
                                position = position
                            )
                            view.bindAttachment(feedback, bitmap, file)
                        } else {
                            view.warningButton.gone()
                            view.retrySpinner.indeterminate = false
                            view.userAttachment.gone()
                            view.userContent.apply {
                                show()
                                text = feedback.content
                            }
                        }
                    }
                }

                // System replies always use the app icon as the avatar and the system message
                // colours for the bubble and its triangle.
                Source.SYSTEM -> {
                    view.userLayout.gone()
                    view.replyLayout.show()
                    view.replyAvatar.setImageResource(feedbackManager.config.app.icon)
                    view.replyTriangle.tintImageSrcAtop(styleConfig.bgSystemMessage)
                    view.replyHolder.tintBackground(styleConfig.bgSystemMessage)
                    val imageUrl = feedback.content
                    // A remote image shows a tinted placeholder in place of the text while
                    // LoadThumbnailTask fetches it for this position.
                    if (imageUrl.startsWith("https://firebasestorage.googleapis.com/", ignoreCase = true)) {
                        view.replyContent.gone()
                        view.replyAttachment.apply {
                            show()
                            tintImageSrcAtop(styleConfig.fgSystemMessage)
                        }
                        view.loadingRemote = true
                        markImageRequested(
                            self = this@ConversationActivity,
                            position = position
                        )
                        CalcUtils.launchTaskWithContext(
                            LoadThumbnailTask(view, feedback, this@ConversationActivity, position)
                        )
                    } else {
                        view.replyAttachment.gone()
                        view.replyContent.apply {
                            show()
                            text = feedback.content
                            setTextColorRes(styleConfig.fgSystemMessage)
                        }
                    }
                }

                else -> {
                }
            }
        }

        /**
         * Drops a message whose id already appears in the list. Items with id 0 are left out of
         * the set, so a new message with id 0 is always appended, and a message with id 7 is
         * skipped if an item with id 7 is already listed.
         */
        fun addFeedback(feedback: Feedback) {
            val ids = LinkedHashSet<Int>()
            for (f in items) {
                if (f.id != 0) {
                    ids.add(f.id)
                }
            }
            if (ids.contains(feedback.id)) {
                return
            }
            items.add(feedback)
            notifyItemInserted(items.size - 1)
        }

        /**
         * indexOf compares with equals. A feedback found in the list rebinds one row. Otherwise
         * the whole list is refreshed and scrolled to the bottom.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun updateFeedback(feedback: Feedback) {
            val index = items.indexOf(feedback)
            if (index > -1) {
                notifyItemChanged(index)
            } else {
                notifyDataSetChanged()
                smoothScrollToLast()
            }
        }

    }

    inner class FeedbackViewHolder(
        val context: Context,
        root: View
    ) : RecyclerView.ViewHolder(root) {

        val holderBackground: View = root.findViewById(R.id.feedback_holder_background)

        val timeLayout: View = root.findViewById(R.id.feedback_time_layout)
        val timeLabel: View = root.findViewById(R.id.feedback_time_label)
        val timeText: TextView = root.findViewById(R.id.feedback_time_text)

        val userLayout: View = root.findViewById(R.id.feedback_user_layout)
        val userAvatarBackground: View = root.findViewById(R.id.feedback_user_avatar_bg)
        val userAvatar: ImageView = root.findViewById(R.id.feedback_user_avatar)
        val userContent: TextView = root.findViewById(R.id.feedback_user_content)
        val userAttachment: ImageView = root.findViewById(R.id.feedback_user_attachment)

        val warningButton: View = root.findViewById(R.id.feedback_warning_button)
        val warningIcon: ImageView = root.findViewById(R.id.feedback_warning_icon)
        val retrySpinner: CircularProgressBar = root.findViewById(R.id.feedback_retry_spinner)

        val replyLayout: View = root.findViewById(R.id.feedback_reply_layout)
        val replyAvatar: ImageView = root.findViewById(R.id.feedback_reply_avatar)
        val replyTriangle: ImageView = root.findViewById(R.id.feedback_reply_triangle)
        val replyHolder: View = root.findViewById(R.id.feedback_reply_holder)
        val replyContent: TextView = root.findViewById(R.id.feedback_reply_content)
        val replyAttachment: ImageView = root.findViewById(R.id.feedback_reply_attachment)

        /**
         * True while a remote image task is running for this holder. onBindViewHolder resets it to
         * false.
         */
        var loadingRemote: Boolean = false

        /**
         * Fits the image into a square box half of (screen width - 120 dp). At 1080 px and 3x
         * density, that is (1080 - 360) / 2 = 360, and an 800x600 bitmap becomes 360x270.
         */
        fun fitImageView(bitmap: Bitmap, attachment: ImageView) {
            val maxDimen = ((CalcUtils.getScreenWidth() - CalcUtils.dpToPx(120f)) / 2).toFloat()
            if (bitmap.width >= bitmap.height) {
                attachment.apply {
                    val fitWidth = maxDimen
                    val fitHeight = bitmap.height * maxDimen / bitmap.width
                    resizeToWidth(fitWidth.toInt(), fitHeight.toInt())
                }
            } else {
                attachment.apply {
                    val fitWidth = bitmap.width * maxDimen / bitmap.height
                    val fitHeight = maxDimen
                    resizeToWidth(fitWidth.toInt(), fitHeight.toInt())
                }
            }
        }

        /**
         * Shows the bitmap in place of the text, and tapping it opens the full view through
         * showAttachment. The warning button and spinner then show the upload state.
         */
        fun bindAttachment(
            feedback: Feedback,
            bitmap: Bitmap,
            localFile: File?
        ) {
            userContent.gone()
            userAttachment.apply {
                show()
                fitImageView(bitmap, this)
                setImageBitmap(bitmap)
                setOnClickAction {
                    showAttachment(bitmap)
                }
            }
            val hasContent = feedback.content.isNotEmpty()
            // Upload controls show only for a stored message (localId not 0) with a local file and
            // no content yet. Any other case hides the warning button, its icon and the spinner.
            if (!hasContent && feedback.localId != 0L && localFile != null) {
                // While sync is true the upload is under way: a spinning indicator is shown and
                // the button takes no clicks.
                if (feedback.sync) {
                    warningButton.apply {
                        show()
                        setOnClickListener(null)
                    }
                    warningIcon.gone()
                    retrySpinner.apply {
                        indeterminate = true
                        show()
                    }
                } else {
                    warningButton.apply {
                        show()
                        // A retry sets sync before refreshing the row, so the rebind shows the
                        // spinner. Then LogUploader sends the file and reports to SyncCallback.
                        setOnClickAction {
                            feedback.sync = true
                            messageAdapter.updateFeedback(feedback)
                            val callback = SyncCallback(feedback, this@ConversationActivity)
                            CalcUtils.launchTaskWithContext(
                                LogUploader(
                                    file = localFile,
                                    callback = callback
                                )
                            )
                        }
                    }
                    retrySpinner.apply {
                        indeterminate = false
                        gone()
                    }
                    warningIcon.show()
                }
            } else {
                warningButton.apply {
                    gone()
                    setOnClickListener(null)
                }
                warningIcon.gone()
                retrySpinner.apply {
                    indeterminate = false
                    gone()
                }
            }
        }

    }

    /**
     * Puts a full spacing at the top of the first row and at the bottom of the last one, and half
     * on each side between rows. With spacingPx 24, neighbours are 12 + 12 = 24 px apart.
     */
    class ItemSpacingDecoration(
        val spacingPx: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The position is NO_POSITION (-1) for a view being removed, so such a view gets half
            // spacing at the top unless it matches the last index.
            val position = parent.getChildAdapterPosition(view)
            outRect.apply {
                this.left = 0
                this.right = 0
                this.top = if (position == 0) spacingPx else spacingPx / 2
                this.bottom = if (position == state.itemCount - 1) spacingPx else spacingPx / 2
            }
        }

    }

}
