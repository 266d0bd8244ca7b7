/*
 * Artisan payload of getArtisan, holding id, name, mobile and avatar as strings.
 */
package com.evtara.fws.mvp.model.entity;

import lombok.Getter;

@Getter
public class ArtisanBean {
    public String id;
    public String name;
    public String mobile;
    public String avatar;
}
