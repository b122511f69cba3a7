// Stand-in for the Umeng update SDK's UpdateResponse (SDK not served by any registry): the found
// update; this stand-in never finds one.
package com.umeng.update;

public class UpdateResponse {
}
