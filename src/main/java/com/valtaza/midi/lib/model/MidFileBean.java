/*
 * A data holder for one song, whose identity is its uri string alone. equals and hashCode ignore
 * fileName, so two beans with the same uri are equal; MidImportFileManager relies on this to skip
 * and remove duplicates.
 */
package com.valtaza.midi.lib.model;

import androidx.annotation.Keep;

import java.util.Objects;

import stark.common.basic.utils.AssetUtil;

/**
 * 一首Midi歌曲：名称和它的uri（assets里的歌曲用 AssetUtil 的 asset uri）
 */
@Keep
public class MidFileBean {

    private String fileName;
    private String fileUriStr;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUriStr() {
        return fileUriStr;
    }

    public void setFileUriStr(String fileUriStr) {
        this.fileUriStr = fileUriStr;
    }

    public boolean isAssetFile() {
        // A null uri counts as not an asset.
        return fileUriStr != null && fileUriStr.startsWith(AssetUtil.ASSET_URI_PREFIX);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MidFileBean)) return false;
        return Objects.equals(fileUriStr, ((MidFileBean) o).fileUriStr);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(fileUriStr);
    }
}
