/*
 * Holds a selectable sticker's two integer values, stickerIcon and icon, on top of SelBean.
 * Equality and hashing use both fields. A bean built with the one-argument constructor leaves icon
 * null, so it equals another bean only when stickerIcon matches and the other icon is also null.
 */
package flc.ast.bean;

import java.util.Objects;

import stark.common.basic.bean.SelBean;

public class StickerBean extends SelBean {

    private Integer stickerIcon;

    private Integer icon;

    public StickerBean(Integer stickerIcon) {
        this.stickerIcon = stickerIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StickerBean that = (StickerBean) o;
        return Objects.equals(stickerIcon, that.stickerIcon) && Objects.equals(icon, that.icon);
    }

    @Override
    public int hashCode() {
        return Objects.hash(stickerIcon, icon);
    }

    /**
     * Arguments come as icon then stickerIcon, the reverse of the one-argument form's single
     * stickerIcon position.
     */
    public StickerBean(Integer icon, Integer stickerIcon) {
        this.stickerIcon = stickerIcon;
        this.icon = icon;
    }

    public Integer getStickerIcon() {
        return stickerIcon;
    }

    public void setStickerIcon(Integer stickerIcon) {
        this.stickerIcon = stickerIcon;
    }

    public Integer getIcon() {
        return icon;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "StickerBean{" +
                "stickerIcon=" + stickerIcon +
                ", icon=" + icon +
                '}';
    }
}
