package com.norvano.vivo;

/**
 * The codes are not contiguous: 3 to 7 have no constant here.
 */
public interface VAdType {
    // 广告类型：网页广告
    final int AD_WEBSITE = 1;

    // 广告类型：App 下载
    final int AD_APP_DOWNLOADER = 2;

    // 广告类型：Quick Game（RPK)
    final int AD_RPK = 8;

    // 广告类型：App 下载带预约
    final int AD_APP_APPOINTMENT = 9;
}
