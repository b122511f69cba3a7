/*
 * A FrameLayout widget that shows one attachment in two faces held by a ViewFlipper: child 0 shows
 * icon, name, type, size and download controls, and child 1 shows an audio player with play
 * button, seek bar and times. setViewInfo fills the view from a FileInfo and checks the download
 * manager for an existing task, then marks the file finished, shows stored progress or resumes it.
 * openAttachment either opens an existing local file through openWithExternalApp or starts a
 * download via initDownloadState. Download events reach downloadListener, which is registered per
 * attachment id and filtered by isOtherAttachment against the current fileInfo. Playback uses an
 * AudioPlayer that may be swapped for one from AudioPlayerManager, with playerListener and
 * completionListener driving the play face.
 */
package cn.telvobex.support.download.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import cn.telvobex.support.download.DownLoadService;
import cn.telvobex.support.download.DownloadCallback;
import cn.telvobex.support.download.DownloadManager;
import cn.telvobex.support.download.DownloadInfo;
import cn.telvobex.support.download.DownloadTask;
import cn.telvobex.support.download.bean.Attachment;
import cn.telvobex.support.download.bean.FileInfo;
import cn.telvobex.support.download.AudioPlayer;
import cn.telvobex.support.download.AudioPlayer.PlayerListener;
import cn.telvobex.support.download.AudioPlayerManager;
import cn.telvobex.support.download.FileExtensions;
import cn.telvobex.support.download.TimeFormatter;
import cn.telvobex.support.download.FileIconHelper;
import cn.telvobex.support.utils.FileUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.zsmk.R;

import java.io.File;

/**
 * 附件下载时的控制视图
 * 
 * 包括文件名、文件图标、大小、下载进度、下载按钮等。
 */
public class AttachmentControlView extends FrameLayout {

	/**
	 * Values for viewType: 10 shows the file face with download controls reset, 20 the file face
	 * with the progress text shown, 30 the play face.
	 */
	private static final int VIEW_TYPE_UNCHECKED = 10;
	private static final int VIEW_TYPE_DOWNLOADING = 20;
	private static final int VIEW_TYPE_PLAY = 30;
	/**
	 * Created in initViews, then replaced by the player from AudioPlayerManager in setPlayState or
	 * startPlayback.
	 */
	private AudioPlayer audioPlayer;
	private Animation pushInAnim;
	private Animation pushOutAnim;
	/** 下载管理器 */
	private DownloadManager downloadManager;
	/** 显示View的容器的filpper，因为只显示文件或播放音乐，所以只需要两个 */
	private ViewFlipper viewFlipper;
	/** 显示文件名的TextView */
	private TextView fileNameView;
	/** 显示文件大小的TextView */
	private TextView fileSizeView;
	/** 显示文件类型的TextView */
	private TextView fileTypeView;
	/** 显示文件类型的ImageView */
	private ImageView fileTypeIconView;
	/** 下载按钮 */
	private CheckBox downloadCheckBox;
	/** 下载进度TextView */
	private TextView downloadNumsView;
	/** 下载进度ProgressBar */
	private ProgressBar downloadProgressBar;
	/**
	 * Play/pause toggle on the play face; playerListener keeps its checked state in line with the
	 * player's state.
	 */
	private CheckBox playCheckBox;
	/** 播放进度的seekbar */
	private SeekBar playSeekBar;
	/** 当前播放时间的TextView */
	private TextView playTimeView;
	/** 总播放时间的TextView */
	private TextView totalTimeView;
	/** 删除按钮 */
	private DeleteButton deleteButton;
	/** 显示View的类型，设置后为VIEW_TYPE_UNCHECKED、VIEW_TYPE_DOWNLOADING、VIEW_TYPE_PLAY三个中的一个 */
	private int viewType = 0;
	/** 下载能否续传（DownloadTask的resumeEnabled） */
	private boolean resumable = true;
	/** 当前正在处理的FileInfo */
	private FileInfo fileInfo;
	/** 是否选中下载按钮 */
	private boolean downloadChecked;
	/** 文件准备好后的回调事件监听器 */
	private OnGetDownloadFileListener fileListener;
	
	/**
	 * Assigned last in the constructor; it is read only by the Toasts shown from callbacks and
	 * click handlers.
	 */
	private Context context = null;

	/**
	 * 下载回调
	 */
	private DownloadCallback downloadListener = new DownloadCallback() {

		// The bar max and file size are synced from the first progress report with non-null info,
		// and again whenever the reported total no longer matches the bar max.
		private boolean firstProgress = true;

		@Override
		public void onStart(DownloadInfo downloadInfo) {
		}

		@Override
		public void onProgress(DownloadInfo downloadInfo, boolean isResumable) {
			// Every download callback first drops events whose id belongs to an attachment other
			// than the one this view now shows.
			if (isOtherAttachment(downloadInfo)) return;
			// Remembered so onFailed and the pause click can decide whether stored progress
			// survives.
			resumable = isResumable;
			// 获取当前下载进度
			int progress = downloadInfo != null ? (int) (downloadInfo.getDownloadedSize() / 1024) : 0;
			// 第一次回来正在下载的那条时同步下当最大值
			if (downloadInfo != null && (firstProgress
					|| downloadProgressBar.getMax() != (int) (downloadInfo.getTotalSize() / 1024))) {
				// 获取进度条的最大值即文件总大小
				int progressMax = (int) (downloadInfo.getTotalSize() / 1024);

				// With a total of 10,485,760 bytes the size label is refreshed and the max becomes
				// 10240, so 5120 KB later shows as 50%.
				setFileSize(FileUtils.formatFileSize(downloadInfo.getTotalSize()));
				setDownloadProgressMax(progressMax);

				firstProgress = false;
			}
			// 更新进度条
			setDownloadProgress(progress);
		}

		@Override
		public void onFailed(DownloadInfo downloadInfo) {
			if (isOtherAttachment(downloadInfo)) return;
			// Unchecking the box lets the next click start the download again.
			Toast.makeText(context, R.string.util_download_failed, Toast.LENGTH_SHORT).show();
			downloadCheckBox.setChecked(false);
			// The bar is cleared only when the last progress report said the download was not
			// resumable.
			if (!resumable) {
				setDownloadProgress(0);
			}
		}

		@Override
		public void onPause(DownloadInfo downloadInfo, boolean isResumable) {
		}

		@Override
		public void onFinish(DownloadInfo downloadInfo) {
			if (isOtherAttachment(downloadInfo)) return;
			if (downloadInfo != null) {
				File downloadedFile = new File(downloadInfo.getFilePath());
				// The finished UI and the file callback run only when the reported path exists on
				// disk.
				if (downloadedFile != null && downloadedFile.exists()) {
					Toast.makeText(context, FileUtils.getDisplayName(downloadedFile.getName()) + "，"
							+ getContext().getString(R.string.util_finish_download), Toast.LENGTH_SHORT).show();
					// Runs before the listener so the finished text is in place when fileListener
					// reacts.
					onDownloadFinished();
					// openAttachment installs a listener here that stores the finished file into
					// its FileInfo, so the next click opens it.
					if (fileListener != null) {
						// 回调fileinfo中的file
						fileListener.onFileReady(downloadedFile);
					}
				}
			}
		}
	};
	/**
	 * STATE_STOPPED resets the controls and returns to the file view. STATE_PAUSED unchecks the play button.
	 * STATE_PLAYING carries a position in seconds, shown on the seek bar and time label, and checks the
	 * button. Other flags are ignored.
	 */
	PlayerListener playerListener = new PlayerListener() {

		@Override
		public void onStateChanged(int flag, int arg) {
			switch (flag) {
			case AudioPlayer.STATE_STOPPED:
				// Stopping also calls setViewType(VIEW_TYPE_UNCHECKED), which flips back to the
				// file face and clears the download controls.
				resetPlayer();
				setViewType(VIEW_TYPE_UNCHECKED);
				break;
			case AudioPlayer.STATE_PAUSED:
				if (playCheckBox.isChecked()) {
					playCheckBox.setChecked(false);
				}
				break;
			case AudioPlayer.STATE_PLAYING:
				// arg is in seconds, matching the seek bar max that setPlayMaxProgress sets as
				// duration in seconds.
				playSeekBar.setProgress(arg);
				setPlayTime(arg);
				if (!playCheckBox.isChecked()) {
					playCheckBox.setChecked(true);
				}
				break;
			default:
				break;
			}
		}

	};

	/**
	 * On completion the controls are reset and the file face is shown, but viewType keeps its
	 * previous value.
	 */
	MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			resetPlayer();
			viewFlipper.setDisplayedChild(0);
		}

	};

	public AttachmentControlView(Context context) {
		this(context, null);
	}

	/**
	 * initViews must run first because initAnimations needs viewFlipper and initListeners needs
	 * the check boxes and seek bar it finds.
	 */
	public AttachmentControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
		initAnimations();
		initListeners();
		this.context = context;
	}

	private void findPlayViews(View view) {
		playCheckBox = (CheckBox) view.findViewById(R.id.attachment_control_play_icon);
		playSeekBar = (SeekBar) view.findViewById(R.id.attachment_control_play_seekbar);
		playTimeView = (TextView) view.findViewById(R.id.attachment_control_play_playtime);
		totalTimeView = (TextView) view.findViewById(R.id.attachment_control_play_totaltime);

	}

	/**
	 * isNeedSet false replaces this attachment's callback with null and true installs
	 * downloadListener; setViewInfo detaches first and rebinds only when a task exists.
	 */
	private void bindDownloadListener(FileInfo fileInfo, boolean isNeedSet) {
		if (fileInfo != null) {
			Attachment attach = fileInfo.getDetailAttachment();
			if (attach != null) {
				Log.e("Test", "3333333  isNeedSet=" + isNeedSet);
				if (!isNeedSet) {
					downloadManager.setDownloadCallback(attach.getId(), null);
				} else {
					downloadManager.setDownloadCallback(attach.getId(), downloadListener);
				}
			}
		}
	}

	/**
	 * A task keeps this view's callback after the view is given another attachment, so its events
	 * are ignored here.
	 */
	private boolean isOtherAttachment(DownloadInfo info) {
		Attachment attach = fileInfo != null ? fileInfo.getDetailAttachment() : null;
		// A null info is handled by the caller; a missing current attachment or a different id,
		// e.g. event id "b" while showing "a", makes the event ignored.
		return info != null && (attach == null || !info.getId().equals(attach.getId()));
	}

	private void findFileViews(View view) {
		fileTypeIconView = (ImageView) view.findViewById(R.id.attachment_control_file_type_icon);
		fileNameView = (TextView) view.findViewById(R.id.attachment_control_file_name);
		fileTypeView = (TextView) view.findViewById(R.id.attachment_control_file_type);
		fileSizeView = (TextView) view.findViewById(R.id.attachment_control_file_size);
		downloadCheckBox = (CheckBox) view.findViewById(R.id.attachment_control_dowload_checkbox);
		downloadNumsView = (TextView) view.findViewById(R.id.attachment_control_download_progress_nums);
		downloadProgressBar = (ProgressBar) view.findViewById(R.id.attachment_control_file_download_progressbar);
		deleteButton = (DeleteButton) view.findViewById(R.id.attachment_control_delete);
	}

	private void initViews() {
		// The inflated layout becomes this view's single child and holds both flipper faces.
		View main = LayoutInflater.from(getContext()).inflate(R.layout.attachment_control, null);
		viewFlipper = (ViewFlipper) main.findViewById(R.id.attachment_control_flipper);
		addView(main);
		findFileViews(main);
		findPlayViews(main);
		audioPlayer = new AudioPlayer();
		// The manager comes from DownLoadService; every task lookup and callback registration in
		// this view goes through it.
		downloadManager = DownLoadService.getDownloadManager();
	}

	private void initAnimations() {
		pushInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.attachment_control_push_up_in);
		pushOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.attachment_control_push_up_out);
		// The same push-up pair animates every flip in both directions.
		viewFlipper.setInAnimation(pushInAnim);
		viewFlipper.setOutAnimation(pushOutAnim);
	}

	private void initListeners() {
		playCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The CheckBox toggles itself before onClick runs, so isChecked already holds the
				// state the user asked for.
				boolean isPlay = playCheckBox.isChecked();
				playCheckBox.setChecked(isPlay);
				if (audioPlayer != null) {
					if (isPlay) {
						audioPlayer.start();
					} else {
						audioPlayer.pause();
					}
				}
			}
		});
		playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Seeking takes effect only while playing; the bar counts seconds, so 42 becomes
				// 42000 ms.
				if (audioPlayer != null) {
					if (audioPlayer.isPlaying()) {
						audioPlayer.seekTo(seekBar.getProgress() * 1000);
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

			}

		});
		downloadCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a FileInfo or attachment, the click is undone and the download controls
				// are hidden.
				if (fileInfo == null) {
					downloadCheckBox.setChecked(false);
					setDownloadViewVisible(false);
					setDownloadProgressText("");
				} else {
					Attachment attachment = fileInfo.getDetailAttachment();
					if (attachment == null) {
						downloadCheckBox.setChecked(false);
						setDownloadViewVisible(false);
						setDownloadProgressText("");
					} else {
						// downloadChecked was updated by the checked-change listener during the
						// toggle, so false here means the user just unchecked the box and the
						// download is paused.
						if (!downloadChecked && (downloadManager != null)) {
							downloadCheckBox.setChecked(false);
							downloadManager.pauseDownload(attachment.getId());
							// A download that cannot resume loses its bytes on pause, so its bar
							// is cleared.
							if (!resumable) {
								setDownloadProgress(0);
							}
						} else {
							// Any other click starts or resumes the download and keeps the box
							// checked.
							downloadManager.startDownload(attachment.getId());
							downloadCheckBox.setChecked(true);
						}
					}
				}

			}
		});
		downloadCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Runs on every setChecked, programmatic ones too, so isDownloadChecked always
				// follows the box.
				downloadChecked = isChecked;
			}
		});

	}

	/**
	 * Used by VIEW_TYPE_UNCHECKED; unchecking here also sets downloadChecked to false.
	 */
	private void resetDownloadView() {
		downloadProgressBar.setProgress(0);
		downloadCheckBox.setChecked(false);
		downloadNumsView.setText("");
		downloadNumsView.setVisibility(View.GONE);
		setDownloadViewVisible(false);
	}

	/**
	 * Only the controls are reset; the player itself is not stopped or released.
	 */
	private void resetPlayer() {
		if (audioPlayer != null) {
			setPlayProgress(0);
			setPlayTime(0);
			playCheckBox.setChecked(false);
		}
	}

	/**
	 * The shared player is adopted only when it is already playing this path and the path is
	 * playable; otherwise listeners are detached so a player belonging to another item cannot
	 * drive this view.
	 */
	private void setPlayState(FileInfo fileInfo) {
		if (fileInfo != null) {
			AudioPlayerManager audioPlayerManager = AudioPlayerManager.getInstance();
			String path = fileInfo.getPath();
			if (path == null) {
				setPlayerListeners(false);
			} else {
				AudioPlayer player = audioPlayerManager.getPlayer(path);
				if (player != null && player.isPlaying() && AudioPlayer.isPlayable(path)) {
					audioPlayer = player;
					setPlayerListeners(true);
					setViewType(VIEW_TYPE_PLAY);
				} else {
					setPlayerListeners(false);
				}
			}
		}
	}

	private void setPlayerListeners(boolean attach) {
		if (audioPlayer != null) {
			if (attach) {
				audioPlayer.setOnCompletionListener(completionListener);
				audioPlayer.setPlayerListener(playerListener);
			} else {
				audioPlayer.setOnCompletionListener(null);
				audioPlayer.setPlayerListener(null);
			}
		}
	}

	/**
	 * 给定info判断当其fileCode是否在下载流中，如果在更新当前的状态，反之隐藏drower
	 * 
	 * @param fileInfo
	 */
	public void initDownloadState(FileInfo fileInfo) {
		// fileInfo is stored even when null, which makes later download events for any attachment
		// be ignored.
		this.fileInfo = fileInfo;
		if (this.fileInfo == null) {
			return;
		}
		Attachment attachment = this.fileInfo.getDetailAttachment();
		if (attachment != null) {
			// A return of -1 from addTask is handled as an already finished download; any other
			// value starts the task, checks the box and shows the controls.
			int flag = downloadManager.addTask(attachment.getId(), attachment.getUrl(), attachment.getName());
			if (flag != -1) {
				downloadManager.startDownload(attachment.getId());
				downloadCheckBox.setChecked(true);
				setDownloadViewVisible(true);
			} else {
				if (flag == -1) {
					onDownloadFinished();
				}
			}
			// The callback is bound in both branches so later progress and finish events reach
			// this view.
			bindDownloadListener(this.fileInfo, true);
		}
	}

	public void startPlayback(String path) {
		if (path == null || audioPlayer == null) {
			return;
		}
		if (!AudioPlayer.isPlayable(path)) {
			return;
		}
		// Every player held by the manager is released before a player for this path is obtained,
		// and listeners are attached before play so the first state events reach the view.
		AudioPlayerManager.getInstance().release();
		audioPlayer = AudioPlayerManager.getInstance().obtainPlayer(path, audioPlayer);
		setPlayerListeners(true);
		audioPlayer.play(path);
		// Flipping to the play face also sets the duration labels and starts the player.
		setViewType(VIEW_TYPE_PLAY);
	}

	public boolean isDownloadChecked() {
		return downloadChecked;
	}

	/**
	 * 下载完成后的相关处理
	 */
	public void onDownloadFinished() {
		// The finished text stays visible while the box and bar are hidden, and unchecking clears
		// downloadChecked.
		setDownloadProgressText(getContext().getString(R.string.util_finish_download));
		downloadCheckBox.setChecked(false);
		setDownloadViewVisible(false);
	}

	public void openAttachment(final FileInfo fileInfo) {
		if (fileInfo == null) {
			return;
		}
		Attachment attachment = fileInfo.getDetailAttachment();
		if (attachment != null) {// 通过点击动作，设置本地File
			// The expected download location is the download dir plus "(" +
			// FileUtils.toFileCode(id) + ")" + name, e.g. a file named a.pdf becomes "(" + code +
			// ")a.pdf".
			String filePath = FileUtils.getDownloadDir() + "/" + "(" + FileUtils.toFileCode(attachment.getId()) + ")" + attachment.getName();
			File file = new File(filePath);
			boolean isExistFile = file.exists();
			// An already set file is kept; the path is only used to fill a missing one.
			if (fileInfo.getFile() == null && isExistFile) {
				fileInfo.setFile(file);
			}
		}
		// An existing file opens at once; otherwise, if there is an attachment and no download is
		// checked, the download starts and the listener saves the finished file into this
		// FileInfo.
		if (fileInfo.getFile() != null && fileInfo.getFile().exists()) {
			openWithExternalApp(fileInfo);
		} else if (attachment != null && !isDownloadChecked()) {
			initDownloadState(fileInfo);
			setOnGetDownloadFileListener(new OnGetDownloadFileListener() {
				@Override
				public void onFileReady(File file) {
					if (file != null && file.exists()) {
						fileInfo.setFile(file);
					}
				}
			});
		}
	}

	/**
	 * The MIME type comes from the name's extension; audio is played inside this view instead of
	 * sent to another app.
	 */
	public void openWithExternalApp(FileInfo fileInfo) {
		File currentFile = fileInfo.getFile();
		try {
			// 建立Intent
			Intent i = new Intent();
			i.setAction(android.content.Intent.ACTION_VIEW);// 设置按照什么动作执行
			// The new-task flag keeps the intent valid when it is started from a non-activity
			// context.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// 设置实现动作的文件类型并打开
			String type = "*/*";
			String fileName = fileInfo.getFileName();
			if (fileName != null && fileName.contains(".")) {
				int offset = fileName.lastIndexOf(".");
				// The extension keeps its dot, e.g. "report.PDF" gives ".PDF", which is matched
				// case-insensitively against each FileExtensions group in order, first match
				// winning.
				String fileType = fileName.substring(offset);
				// 图片
				if (StringUtils.containsIgnoreCase(fileType, FileExtensions.IMAGE)) {
					type = "image/*";
				}
				// word
				else if (StringUtils.containsIgnoreCase(fileType, FileExtensions.WORD)) {
					type = "application/msword";
				}
				// pdf
				else if (StringUtils.containsIgnoreCase(fileType, FileExtensions.PDF)) {
					type = "application/pdf";
				}
				// apk
				else if (StringUtils.containsIgnoreCase(fileType, FileExtensions.APK)) {
					type = "application/vnd.android.package-archive";
				}
				// rar
				else if (StringUtils.containsIgnoreCase(fileType, FileExtensions.RAR)) {
					type = "application/rar";
				}
				// zip
				else if (StringUtils.containsIgnoreCase(fileType, FileExtensions.ZIP)) {
					type = "application/zip";
				}
				// 音乐类文件
				else if (StringUtils.containsIgnoreCase(fileType, FileExtensions.AUDIO)) {
					startPlayback(currentFile.getPath());
					return;
				}
				i.setDataAndType(Uri.fromFile(currentFile), type);
				((Activity) getContext()).startActivity(i);
			} else {
				// Names without a dot are not opened and a no-format Toast is shown.
				Toast.makeText(this.context,R.string.check_attachment_no_format, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception ex) {
			// Any exception, such as no app handling the intent, ends in a Toast asking to install
			// suitable software.
			Toast.makeText(this.context,R.string.attachmentcontrolview_prompt_install_soft, Toast.LENGTH_SHORT).show();
			ex.printStackTrace();
		}
	}

	public int getViewType() {
		return viewType;
	}

	public void setDeleteListener(DeleteButton.OnConfirmClickListener listener) {
		deleteButton.setOnConfirmClickListener(listener);
	}

	public void setDeleteVisibility(int visibility) {
		deleteButton.setVisibility(visibility);
	}

	public void setDownloadProgress(int progress) {
		// A max of 0 would divide by zero, so nothing is updated until a max is set; e.g. 5120 *
		// 100 / 10240 shows "50%".
		if (downloadProgressBar.getMax() != 0) {
			downloadProgressBar.setProgress(progress);
			setDownloadProgressText(progress * 100 / downloadProgressBar.getMax() + "%");
		}
	}

	public void setDownloadProgressMax(int downloadProgressMax) {
		downloadProgressBar.setMax(downloadProgressMax);
	}

	public void setDownloadProgressText(String text) {
		downloadNumsView.setText(text);
	}

	public void setDownloadViewVisible(boolean visible) {
		downloadCheckBox.setVisibility(visible ? View.VISIBLE : View.GONE);
		downloadProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setFileName(String fileName) {
		fileNameView.setVisibility(View.VISIBLE);
		fileNameView.setText(fileName);
	}

	public void setFileSize(String fileSize) {
		if (fileSize != null) {
			fileSizeView.setVisibility(View.VISIBLE);
			fileSizeView.setText(fileSize);
		} else {
			fileSizeView.setVisibility(View.GONE);
		}
	}

	public void setFileType(String fileType) {
		fileTypeView.setVisibility(View.VISIBLE);
		if (fileType == null) {
			fileTypeView.setText(getContext().getString(R.string.util_unknow_type));
		} else {
			fileTypeView.setText(fileType);
		}
	}

	public void setFileTypeImage(int res) {
		fileTypeIconView.setImageResource(res);
	}

	/**
	 * 设置下载完成的回调函数
	 * 
	 * @param l
	 */
	public void setOnGetDownloadFileListener(OnGetDownloadFileListener l) {
		this.fileListener = l;
	}

	public void setPlayButtonBackground(int resId) {
		playCheckBox.setBackgroundResource(resId);
	}

	public void setPlayMaxProgress(int playMaxProgress) {
		// Duration arrives in milliseconds and the bar counts seconds, e.g. 185000 gives a max of
		// 185.
		playSeekBar.setMax(playMaxProgress / 1000);
	}

	public void setPlayProgress(int playProgress) {
		playSeekBar.setProgress(playProgress);
	}

	public void setPlayTime(int time) {
		playTimeView.setVisibility(View.VISIBLE);
		// time is in seconds, the same unit as the seek bar.
		playTimeView.setText(TimeFormatter.formatTime(time));
	}

	public void setPlayTotalTime(int totalTime) {
		// A zero total keeps the label's space but hides it; the text is still set from
		// milliseconds converted to seconds.
		if (totalTime != 0) {
			totalTimeView.setVisibility(View.VISIBLE);
		} else {
			totalTimeView.setVisibility(View.INVISIBLE);
		}
		totalTimeView.setText(TimeFormatter.formatTime(totalTime / 1000));
	}

	/**
	 * 初始化当前view的显示内容，包括标题、描述、图标以及下载状态等
	 * 
	 * @param info
	 */
	public void setViewInfo(FileInfo info) {
		if (info == null) {
			return;
		}
		fileInfo = info;
		// A reused view is first reset to the file face with cleared download controls.
		setViewType(VIEW_TYPE_UNCHECKED);
		setFileTypeImage(FileIconHelper.getIconResId(fileInfo.getType()));
		// 获得当前的附件
		Attachment attachment = fileInfo.getDetailAttachment();
		String fileNameString = null;
		String fileSizeString = null;
		setFileType(fileInfo.getType());
		// The callback is detached before deciding, so a view showing a new item stops receiving
		// the old item's events.
		bindDownloadListener(fileInfo, false);
		// A local file shows its own name and size; a remote attachment uses the attachment's data
		// and download state.
		if (fileInfo.getFile() != null && fileInfo.isLocalFile()) {
			fileNameString = fileInfo.getFileName();
			fileSizeString = fileInfo.getSize();
		} else if (!fileInfo.isLocalFile() && attachment != null) {
			Log.e("Test", "11111111111111111");
			String fileName = attachment.getName();
			String fileCode = attachment.getId();
			fileSizeString = attachment.getSize();
			fileNameString = fileName;
			DownloadTask downloadTask = downloadManager.getTask(fileCode);
			File file = FileUtils.getDownloadedFile(fileCode, fileNameString);
			// Remote attachments always show the progress text.
			setViewType(VIEW_TYPE_DOWNLOADING);
			// A downloaded file with no task is treated as finished and its size and type are
			// taken from the file.
			if (file != null && downloadTask == null) {
				fileInfo.setFile(file);
				fileSizeString = fileInfo.getSize();
				fileInfo.setType(FileUtils.getFileType(fileNameString));
				onDownloadFinished();
			} else if (downloadTask != null) {
				Log.e("Test", "2222222222222222222");
				int prog = (int) (downloadTask.getDownloadedSize() / 1024);
				int progMax = (int) (downloadTask.getTotalSize() / 1024);
				fileSizeString = FileUtils.formatFileSize(downloadTask.getTotalSize());
				setDownloadProgressMax(progMax);
				setDownloadProgress(prog);
				bindDownloadListener(this.fileInfo, true);
				if (downloadTask.isDownloading()) {
					initDownloadState(fileInfo);
				} else {
					downloadCheckBox.setChecked(false);
				}
				setDownloadViewVisible(true);
			}
		}
		// A missing or empty size falls back to the FileInfo's own size.
		if (fileSizeString == null || "".equals(fileSizeString)) {
			fileSizeString = fileInfo.getSize();
		}
		setFileName(fileNameString);
		setFileSize(fileSizeString);
		// Runs last, so a player already playing this file can switch the view to the play face.
		setPlayState(fileInfo);
	}

	/**
	 * 设置当前显示的View，总的来说会显示两块：一块是下载的传统附件样式，另一块则是语音播放样式
	 * 比如VIEW_TYPE_UNCHECKED与VIEW_TYPE_DOWNLOADING都是传统附件样式，即图标+文件名、下载进度这样的
	 * VIEW_TYPE_PLAY则是语音播放样式，只显示播放图标+播放进度
	 * 在传统样式中，VIEW_TYPE_UNCHECKED及VIEW_TYPE_DOWNLOADING区别在是
	 * UNCHECKED，下载一开始显示的图标+文件名，点开则变成DOWNLOADING，显示图标+文件名+下载进度，点击某一个之后，调用initDownloadState，启动下载
	 * 
	 * @param flag
	 */
	public void setViewType(int flag) {
		viewType = flag;
		if (viewType == VIEW_TYPE_UNCHECKED) {
			if (viewFlipper.getDisplayedChild() != 0) {
				viewFlipper.setDisplayedChild(0);
			}
			resetDownloadView();
		} else if (viewType == VIEW_TYPE_DOWNLOADING) {
			if (viewFlipper.getDisplayedChild() != 0) {
				viewFlipper.setDisplayedChild(0);
			}
			downloadNumsView.setVisibility(View.VISIBLE);
		} else if (viewType == VIEW_TYPE_PLAY) {
			if (viewFlipper.getDisplayedChild() != 1) {
				viewFlipper.setDisplayedChild(1);
			}
			// The duration in milliseconds sets both the total label and the seek bar max in
			// seconds before playback starts.
			if (audioPlayer != null) {
				setPlayTotalTime(audioPlayer.getDuration());
				setPlayMaxProgress(audioPlayer.getDuration());
				audioPlayer.start();
			}
		}
	}

	/**
	 * 下载完成后的回调函数
	 */
	public static abstract interface OnGetDownloadFileListener {
		/**
		 * 当下载完成后的动作
		 * 
		 * @param file
		 */
		public abstract void onFileReady(File file);
	}
}
