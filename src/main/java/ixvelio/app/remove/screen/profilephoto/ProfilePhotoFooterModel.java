/*
 * Singleton subclass of wd.b_2 with no added state, shared through instance.
 */
package ixvelio.app.remove.screen.profilephoto;

public final class ProfilePhotoFooterModel extends wd.b_2 {
    public static final ProfilePhotoFooterModel instance = new ProfilePhotoFooterModel();

    public ProfilePhotoFooterModel() {

    }
}
