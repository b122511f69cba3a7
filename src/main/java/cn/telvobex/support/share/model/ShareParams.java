/*
 * Holds the content and Context for one share; ShareHelper fills it through setters and its
 * callbacks read it back.
 */
package cn.telvobex.support.share.model;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * (分享)
 * <p/>
 */
public class ShareParams {

    private String text;
    private String url;
    /**
     * Fallback bitmap that ShareHelper sets only when imageUrl is empty.
     */
    private Bitmap image;
    private String title;
    private String imageUrl;
	/**
	 * When non-empty, a successful share triggers a points request of this type.
	 */
	private String integralType;
    /**
     * Used for SDK initialisation, resource lookups and showing the share panel.
     */
    private Context context;

    public String getTitle() {
        return title;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Context getContext() {
        return context;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

	public void setIntegralType(String integralType) {
		this.integralType = integralType;
	}

    public Bitmap getImage() {
        return image;
    }

	public String getIntegralType() {
		return integralType;
	}
}
