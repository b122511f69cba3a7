/*
 * Describes a ticket payment: bc_id, line, start and end stops, quantity, order date and pay type,
 * all held as strings. The constructor sets url to the standard pay path, encodes an open key and
 * clears isWithHttps; the other fields stay null until set.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class BusPayRequest extends Request4RESTful {
	private static String URL = "/mobilev4/wgj/pay";
	/**
	 * A second, public path. The constructor never assigns it, so url keeps the standard path
	 * unless something outside this class replaces it.
	 */
	public static String URL_4_BIZ = "/mobilev4/wgj/enterppay";

	public BusPayRequest() {
		url = URL;
		this.openKey = OpenKeyUtils.encodeOpenKey();
		isWithHttps = false;
	}

	private String openKey;
	private String bc_id;
	private String line_end_site_id;
	private String line_id;
	private String line_start_site_id;
	/**
	 * num is kept as a string like every other field, so no numeric range is enforced here.
	 */
	private String num;
	private String order_date;
	private String pay_type;

	public String getBc_id() {
		return bc_id;
	}

	public String getLine_end_site_id() {
		return line_end_site_id;
	}

	public String getLine_id() {
		return line_id;
	}

	public String getLine_start_site_id() {
		return line_start_site_id;
	}

	public String getNum() {
		return num;
	}

	public String getOpenKey() {
		return openKey;
	}

	public String getOrder_date() {
		return order_date;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setBc_id(String bc_id) {
		this.bc_id = bc_id;
	}

	public void setLine_end_site_id(String line_end_site_id) {
		this.line_end_site_id = line_end_site_id;
	}

	public void setLine_id(String line_id) {
		this.line_id = line_id;
	}

	public void setLine_start_site_id(String line_start_site_id) {
		this.line_start_site_id = line_start_site_id;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setOpenKey(String openKey) {
		this.openKey = openKey;
	}

	public void setOrder_date(String order_date) {
		this.order_date = order_date;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

}
