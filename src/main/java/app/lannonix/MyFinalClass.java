/*
 * Plain record for one listed item: text, links, ids, category and date as strings, plus three
 * byte flags. The @Parcel annotation ties it to Parceler, and the wrapper in this package reads
 * and writes its fields directly, through the no-argument constructor. Two items with node_id set
 * are equal by id alone; otherwise eight fields decide, and hashCode follows the same split so the
 * class works as a key in hash-based collections.
 */
package app.lannonix;

import org.parceler.Parcel;

/**
 * The wrapper touches these fields by name, so renaming, adding or removing a field needs the same
 * change in both its write and its read.
 */
@Parcel
public class MyFinalClass {
    /**
     * Every string here may be null; nothing in this class checks them, apart from the null-aware
     * code in equals and hashCode.
     */
    String path, title, node_id, date, body, category,
            image_url_small, article_author, subHeader,img_url_non_formated,
            izvor_slike;
    /**
     * The full constructor sets this to 0; other values come only from setIs_clicked or from a
     * parcel.
     */
    byte is_clicked;
    /**
     * The full constructor sets 1 when its flag text is "On" in any letter case and 2 for any
     * other text; the no-argument constructor leaves both at 0.
     */
    public byte photo, video;

    public String field_juicebox_gallery;

    public String getField_juicebox_gallery() {
        return field_juicebox_gallery;
    }

    public void setField_juicebox_gallery(String field_juicebox_gallery) {
        this.field_juicebox_gallery = field_juicebox_gallery;
    }
    public String getImage_url_small() {
        return image_url_small;
    }

    public void setImage_url_small(String image_url_small) {
        this.image_url_small = image_url_small;
    }
    public String getImg_url_non_formated() {
        return img_url_non_formated;
    }

    public void setImg_url_non_formated(String img_url_non_formated) {
        this.img_url_non_formated = img_url_non_formated;
    }
    /**
     * Leaves every string null and every byte 0; the parcel reader needs this constructor to build
     * the instance before it fills the fields.
     */
    public MyFinalClass() {
    }
    public String getIzvor_slike() {
        return izvor_slike;
    }

    public void setIzvor_slike(String izvor_slike) {
        this.izvor_slike = izvor_slike;
    }
    /**
     * Returns the same field as is_clicked().
     */
    public byte getIs_clicked() {
        return is_clicked;
    }

    public void setArticle_author(String article_author) {
        this.article_author = article_author;
    }


    public String getSubHeader() {
        return subHeader;
    }

    public void setSubHeader(String subHeader) {
        this.subHeader = subHeader;
    }

    public String getArticle_author() {
        return article_author;
    }

    //    Constructors
    public MyFinalClass(String path, String image_url_small, String title, String
            node_id, String date, String body, String category, String field_juicebox_gallery,
                        String article_author, String subHeader,String isPhoto,
                        String isVideo,String img_url_non_formated) {
        // izvor_slike is not a parameter, so it stays null here until setIzvor_slike is called.
        this.path = path;
        this.image_url_small = image_url_small;
        this.title = title;
        this.node_id = node_id;
        this.date = date;
        this.body = body;
        this.category = category;
        this.field_juicebox_gallery=field_juicebox_gallery;
        this.article_author=article_author;
        this.subHeader=subHeader;
        this.is_clicked= 0;
        // For example, "ON" or "on" gives 1, while "off" or "" gives 2; a null isPhoto or isVideo
        // makes equalsIgnoreCase throw NullPointerException.
        this.photo=!isPhoto.equalsIgnoreCase("On")?(byte) 2:(byte) 1;
        this.video=!isVideo.equalsIgnoreCase("On")?(byte) 2:(byte) 1;
        this.img_url_non_formated=img_url_non_formated;
    }

    //    Setters and getters

    public byte getPhoto() {
        return photo;
    }

    public void setPhoto(byte photo) {
        this.photo = photo;
    }

    public byte getVideo() {
        return video;
    }

    public void setVideo(byte video) {
        this.video = video;
    }

    public byte is_clicked() {
        return is_clicked;
    }

    public void setIs_clicked(byte is_clicked) {
        this.is_clicked = is_clicked;
    }
    /**
     * Reads and writes the same field as getImage_url_small and setImage_url_small.
     */
    public String getImage_url() {
        return image_url_small;
    }

    public void setImage_url(String image_url_small) {
        this.image_url_small = image_url_small;
    }



    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
    
    

    /**
     * With node_id set on both sides, only the ids count: two items with id "7" but different
     * titles are equal. article_author, subHeader, izvor_slike, img_url_non_formated and the three
     * byte flags never take part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MyFinalClass that = (MyFinalClass) o;

        if (node_id != null && that.node_id != null) {
            return node_id.equals(that.node_id);
        }

        // Reached only when at least one side has a null node_id; each field must be null on both
        // sides or equal.
        if (path != null ? !path.equals(that.path) : that.path != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        // Here at least one id is null, so this returns false when exactly one side has an id.
        if (node_id != null ? !node_id.equals(that.node_id) : that.node_id != null) return false;
        if (date != null ? !date.equals(that.date) : that.date != null) return false;
        if (body != null ? !body.equals(that.body) : that.body != null) return false;
        if (category != null ? !category.equals(that.category) : that.category != null)
            return false;
        if (image_url_small != null ? !image_url_small.equals(that.image_url_small) : that.image_url_small != null)
            return false;
        return field_juicebox_gallery != null ? field_juicebox_gallery.equals(that.field_juicebox_gallery) : that.field_juicebox_gallery == null;
    }


    @Override
    public int hashCode() {
        // Items with a node_id are equal by id alone, so the id alone gives their hash. Without an
        // id, this combines the same eight fields, with nulls counted as 0 and a multiplier of 31
        // at each step.
        if (node_id != null) return node_id.hashCode();
        int result = path != null ? path.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        // node_id is always null at this point, so this step adds 0 and only scales the sum.
        result = 31 * result + (node_id != null ? node_id.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        result = 31 * result + (category != null ? category.hashCode() : 0);
        result = 31 * result + (image_url_small != null ? image_url_small.hashCode() : 0);
        result = 31 * result + (field_juicebox_gallery != null ? field_juicebox_gallery.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Leaves out photo, video, izvor_slike and img_url_non_formated, labels image_url_small as
        // image_url, and prints body in full.
        return "MyFinalClass{" +
                "path='" + path + '\'' +
                ", title='" + title + '\'' +
                ", node_id='" + node_id + '\'' +
                ", date='" + date + '\'' +
                ", body='" + body + '\'' +
                ", category='" + category + '\'' +
                ", image_url='" + image_url_small + '\'' +
                ", article_author='" + article_author + '\'' +
                ", subHeader='" + subHeader + '\'' +
                ", is_clicked=" + is_clicked +
                ", field_juicebox_gallery='" + field_juicebox_gallery + '\'' +
                '}';
    }
}
