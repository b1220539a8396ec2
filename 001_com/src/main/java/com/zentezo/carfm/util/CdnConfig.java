/*
 * Moves a URL's host one step along the cycle cdn → cdn1 → cdn2 → cdn, keeps the new prefix in
 * origin, and returns null once the URL already sits on alternate.
 */
package com.zentezo.carfm.util;

/**
 * CDN配置类
 * 
 */
public final class CdnConfig {

	public String name;
	/**
	 * 当前正在使用的cdn
	 */
	public String origin;
	/**
	 * 备用cdn
	 */
	public String alternate;
	
	/**
	 * 返回重写host后的url
	 * 
	 * @param url 原始url
	 * @return 重写后的url，无需重写时返回null
	 */
	public final String rewriteHost(String url) {
		String newUrl = null;
		do {
			if (StringUtils.isEmpty(url)) {
				break;
			}
			//cdn2
			if (url.contains("cdn2.")) {
				// Reaching alternate ends the cycle: with alternate "cdn2", a URL on "cdn2." gets
				// null back.
				if ("cdn2".equals(alternate)) {
					break;
				}
				origin = "cdn";
				newUrl = url.replaceFirst("cdn2", "cdn");
			}
			//cdn1
			else if (url.contains("cdn1.")) {
				if ("cdn1".equals(alternate)) {
					break;
				}
				origin = "cdn2";
				newUrl = url.replaceFirst("cdn1", "cdn2");
			}
			//cdn
			else if (url.contains("cdn.")) {
				if ("cdn".equals(alternate)) {
					break;
				}
				origin = "cdn1";
				newUrl = url.replaceFirst("cdn", "cdn1");
			}
		} while (false);
		
		return newUrl;
	}
}
