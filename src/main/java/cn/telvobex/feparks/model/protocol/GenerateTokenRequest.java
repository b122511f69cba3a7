/*
 * Token request under namespace "GenerateTokenRequest" that carries only an openKey, taken from
 * OpenKeyUtils.encodeOpenKey() when the constructor runs.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GenerateTokenRequest extends Request {

    public GenerateTokenRequest(){
        super.setNamespace("GenerateTokenRequest");

        openKey = OpenKeyUtils.encodeOpenKey();
    }

    private String openKey;

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
