/*
 * Stand-in for the WeChat share SDK's web page object (see WXAPIFactory).
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
