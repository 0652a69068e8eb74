/*
 * Builds absolute URLs from a base and path segments, optionally inserting a language segment
 * after the base. Both public methods delegate to the private parseUrl. Public parseUrl never adds
 * the language segment, while parseBaseUrl can request it and always uses a fixed HTTPS base.
 */
package com.caldebex.photon.utils;

/**
 * Description: 提供I18n 地址生成：国内外环境隔离/语言隔离
 */
public class I18nUrl {

    public static final String URL_SEPARATOR = "/";
    public static final String URL_PREFIX_HTTP = "http://";
    public static final String URL_PREFIX_HTTPS = "https://";

    /**
     *
     * @param baseUrl 基础URL
     * @param args 继baseUrl后拼接的Path
     * @return i18n url，服务于https | http
     */
    private static String parseUrl(boolean addedByHtml, String baseUrl, String... args) {
        StringBuilder builder = new StringBuilder();
        if (!baseUrl.startsWith(URL_PREFIX_HTTP) && !baseUrl.startsWith(URL_PREFIX_HTTPS)) {
            throw new IllegalArgumentException("baseUrl must startsWith http:// or https://");
        }

        // The language segment is "zh" when PixgramUtils.isChinaLanguage() is true and "en"
        // otherwise, and it always ends with a slash.
        if (!addedByHtml) {
            if (PixgramUtils.isChinaLanguage()) {
                builder.append(baseUrl).append("zh").append(URL_SEPARATOR);
            } else {
                builder.append(baseUrl).append("en").append(URL_SEPARATOR);
            }
        }else {
            builder.append(baseUrl);
        }

        // The first segment gets a slash only if the base lacks a trailing one, and later segments
        // get one unless they start with it. With a base ending in "/", no language segment and
        // args "a", "/b", "c", the result is base + "a/b/c".
        for (int i = 0; i < args.length; i++) {
            //首个Path参数特殊处理
            if (i == 0) {
                if (baseUrl.endsWith(URL_SEPARATOR)) {
                    builder.append(args[i]);
                } else {
                    builder.append(URL_SEPARATOR).append(args[i]);
                }
            } else {
                //后续循环依赖/开始
                if (args[i].startsWith(URL_SEPARATOR)) {
                    builder.append(args[i]);
                } else {
                    builder.append(URL_SEPARATOR).append(args[i]);
                }
            }
        }

        return builder.toString();
    }

    /**
     * @param baseUrl 基础URL
     * @param args 继baseUrl后拼接的Path
     * @return i18n url
     */
    public static String parseUrl(String baseUrl, String... args) {
        return parseUrl(true, baseUrl, args);
    }

    /**
     * @return 生成目标环境链接
     */
    public static String parseBaseUrl(boolean autoBuildByHtml, String... args) {
        return parseUrl(autoBuildByHtml, "https://www.photo-site.example/", args);
    }
}
