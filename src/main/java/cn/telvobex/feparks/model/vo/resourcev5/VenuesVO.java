/*
 * Read-only venue entry holding a res_name string and a venues_img string.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

public class VenuesVO {
    private String res_name;
    private String venues_img;

    public String getRes_name() {
        return res_name;
    }

    public String getVenues_img() {
        return venues_img;
    }
}
