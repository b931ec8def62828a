package com.health.yanhe.fragments.DataBean;

/**
 * Reply data of the head image upload: the address of the stored image.
 */
public class HeadImageBean {
    public String headImgUrl;
}
