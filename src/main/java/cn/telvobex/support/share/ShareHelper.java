/*
 * Opens the ShareSDK one-key share panel for a title, link, text and image, and can report a
 * completed share to the server for points. share and shareWithIntegral pack their arguments into
 * a ShareParams and hand it to showShare. showShare configures an OnekeyShare, attaches a result
 * listener and a per-platform customizer that both read that same ShareParams, then shows the
 * panel. Without an image URL, the launcher icon is used instead.
 */
package cn.telvobex.support.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import cn.telvobex.feparks.model.protocol.pointmall.GetIntegralRequest;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.http.ResponseHandler;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.share.model.ShareParams;
import cn.telvobex.support.utils.FileUtils;
import cn.telvobex.support.utils.ResourceUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.zsmk.R;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import java.util.HashMap;

public class ShareHelper {
	/**
	 * volatile lets the double-checked lock in getInstance publish a fully built instance to other
	 * threads.
	 */
	private static volatile ShareHelper instance = null;
	/**
	 * Resolved once at class load from the cache directory; QQ shares reuse this file after it is
	 * first written.
	 */
	private static String logoPath = FileUtils.getCacheDir() + "/Logo.png";

	private ShareHelper() {
	}

	public static ShareHelper getInstance() {
		if (instance == null) {
			synchronized (ShareHelper.class) {
				if (instance == null) {
					instance = new ShareHelper();
				}
			}
		}
		return instance;
	}


	public void share(Context context, String title, String url, String text, String imageUrl) {
		ShareParams shareParams = new ShareParams();
		shareParams.setContext(context);

		shareParams.setTitle(title);
		shareParams.setText(text);
		shareParams.setUrl(url);
		shareParams.setImageUrl(imageUrl);
		getInstance().showShare("", true, shareParams);
	}

	/**
	 * Same as share, except that a non-empty integralType makes a successful share post a points
	 * request of that type.
	 */
	public void shareWithIntegral(Context context, String title, String url, String text, String imageUrl,String integralType) {
		ShareParams shareParams = new ShareParams();
		shareParams.setContext(context);

		shareParams.setTitle(title);
		shareParams.setText(text);
		shareParams.setUrl(url);
		shareParams.setImageUrl(imageUrl);
		shareParams.setIntegralType(integralType);
		getInstance().showShare("", true, shareParams);
	}
	/**
	 * Both callbacks capture this same ShareParams, so whatever is set on it here, such as the
	 * fallback image, is visible when they run after show.
	 */
	public void showShare(String title, boolean silent, final ShareParams shareParams) {
		ShareSDK.initSDK(shareParams.getContext());
		final OnekeyShare share = new OnekeyShare();
		share.disableSSOWhenAuthorize();
		if (shareParams.getTitle() != null &&!"".equals(shareParams.getTitle())) {
			share.setTitle(shareParams.getTitle());
			share.setSite(shareParams.getTitle());
		} else {
			share.setTitle("");
			share.setSite("");
		}
		share.setTitleUrl(shareParams.getUrl());
		share.setText(shareParams.getText());
		share.setUrl(shareParams.getUrl());
		if (StringUtils.isNotEmpty(shareParams.getImageUrl())) {
			share.setImageUrl(shareParams.getImageUrl());
		} else {
			// The cast requires ic_launcher to be a BitmapDrawable. The bitmap is stored on
			// shareParams, not on share, so only the customizer below uses it.
			Bitmap bmp = ((BitmapDrawable) shareParams.getContext().getResources().getDrawable(R.drawable.ic_launcher)).getBitmap();
			shareParams.setImage(bmp);
		}
		share.setInstallUrl("http://android.myapp.com/myapp/detail.htm?apkName=cn.telvobex.feparks");
        share.setUrl(shareParams.getUrl());
		share.setSilent(silent);
		share.disableSSOWhenAuthorize();
		Log.e("Test","");
		share.setCallback(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
				//分享成功
				Log.e("Test",""+shareParams.getIntegralType());
				// Only a completed share with a non-empty integral type posts the request; errors
				// and cancels do nothing.
				if(StringUtils.isNotEmpty(shareParams.getIntegralType())) {
					GetIntegralRequest getIntegralRequest = new GetIntegralRequest();
					getIntegralRequest.setType(shareParams.getIntegralType());
					RequestHelper.postRestful(getIntegralRequest, new IntegralCallback());
				}
			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				//失败
			}

			@Override
			public void onCancel(Platform platform, int i) {
				//分享取消
			}
		});

		// Runs for the chosen platform just before sending and adjusts the outgoing params by
		// platform name; platforms not named here keep the values set above.
		share.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
				paramsToShare.setShareType(4);
				if ("WechatMoments".equals(platform.getName())) {
					Log.i("", "点了微信朋友圈");
					if (shareParams.getImage() != null) {
						paramsToShare.setImageData(shareParams.getImage());
					}
					paramsToShare.setUrl(shareParams.getUrl());
				} else if ("Wechat".equals(platform.getName())) {
					Log.i("", "");
					if (shareParams.getImage() != null) {
						paramsToShare.setImageData(shareParams.getImage());
					}
				} else if ("QQ".equals(platform.getName())) {
					Log.i("", "");
					if (shareParams.getImage() != null) {
						// The icon is written to logoPath only when the file is missing, and QQ
						// then receives a file path rather than in-memory image data.
						if (!FileUtils.fileExists(logoPath))
							ResourceUtils.saveDrawableToFile(shareParams.getContext(),
									R.drawable.ic_launcher, logoPath,
									Bitmap.CompressFormat.PNG);
						paramsToShare.setImagePath(logoPath);
					}
				} else if ("SinaWeibo".equals(platform.getName())) {
					Log.i("", "点了新浪微博");
					// Weibo text becomes the title followed directly by the URL, with no
					// separator.
					paramsToShare.setText(shareParams.getTitle() + shareParams.getUrl());
				}
			}
		});
		share.show(shareParams.getContext());
	}


	/**
	 * Calls the base handler first, then logs the outcome of the points request.
	 */
	static class IntegralCallback extends ResponseHandler<Response> {
		@Override
		public void onSuccess(Response r) {
			super.onSuccess(r);
			Log.e("Test","积分返回成功");
		}

		@Override
		public void onFailure(String errorCode, String message) {
			super.onFailure(errorCode, message);
			Log.e("Test",""+message);
		}
	}
}
