// Stand-in for PersistentCookieJar's CookieCache (library not served by any registry): the cookies
// a PersistentCookieJar holds in memory.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {
    void addAll(Collection<Cookie> cookies);
}
