/*
 * Replaces loopj's request body with a URL-encoded form built from every parameter, flattening
 * nested maps, lists, arrays and sets into name/value pairs. getEntity always calls
 * createFormEntity, which encodes the list from getParamsList: plain string params first, then the
 * flattened object params.
 */
package cn.telvobex.feparks.function.service.form.utils;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class FormRequestParams extends RequestParams {


    /**
     * Map entries become key[nested], or just the nested key at the top level where key is null.
     * They are in sorted order, and null values and non-String keys are skipped. Lists, arrays and
     * sets repeat the same name for each element. Example: key grid with {b: [1, 2], a: x} gives
     * grid[a]=x, grid[b]=1, grid[b]=2.
     */
    private List<BasicNameValuePair> flattenParams(String key, Object value){
        List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();

        if (value instanceof Map) {
            Map map = (Map) value;
            List keys = new ArrayList(map.keySet());
            // Ensure consistent ordering in query string
            if (keys.size() > 0 && keys.get(0) instanceof Comparable) {
                Collections.sort(keys);
            }
            for (Object nestedKey : keys) {
                if (nestedKey instanceof String) {
                    Object nestedValue = map.get(nestedKey);
                    if (nestedValue != null) {
                        params.addAll(flattenParams(key == null ? (String) nestedKey : String.format(Locale.US, "%s[%s]", key,
                                nestedKey), nestedValue));
                    }
                }
            }
        } else if(value instanceof  List){
            List<Object> list = (List<Object>) value;
            for (int i=0, size=list.size(); i<size; i++) {
                params.addAll(flattenParams(String.format(Locale.US, "%s", key), list.get(i)));
            }
        }  else if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            for (Object element : array) {
                params.addAll(flattenParams(String.format(Locale.US, "%s", key), element));
            }
        } else if (value instanceof Set) {
            Set<Object> set = (Set<Object>) value;
            for (Object nestedValue : set) {
                params.addAll(flattenParams(key, nestedValue));
            }
        } else {
            params.add(new  BasicNameValuePair(key, value.toString()));
        }

        return params;
    }

    private HttpEntity createFormEntity() {
        HttpEntity entity = null;
        try {
            // Logs and returns null if the content encoding is not supported.
            entity = new UrlEncodedFormEntity(getParamsList(), contentEncoding);
        } catch (UnsupportedEncodingException e) {
            com.loopj.android.http.AsyncHttpClient.log.e("RequestParams", "createFormEntity failed", e);
        }
        return entity;
    }


    @Override
    protected List<BasicNameValuePair> getParamsList() {
        List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();

        // urlParams holds values added as strings and urlParamsWithObjects those added as other
        // objects; both are inherited from RequestParams.
        for (Map.Entry entry : urlParams.entrySet()) {
            params.add(new BasicNameValuePair((String) entry.getKey(), (String) entry.getValue()));
        }

        params.addAll(flattenParams(null, urlParamsWithObjects));
        return params;
    }



    @Override
    public HttpEntity getEntity(ResponseHandlerInterface requestParam) throws IOException {
        return  createFormEntity();
    }

}
