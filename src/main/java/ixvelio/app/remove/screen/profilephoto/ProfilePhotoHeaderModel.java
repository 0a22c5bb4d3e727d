/*
 * Singleton subclass of wd.b_2 with no added state, shared through instance.
 */
package ixvelio.app.remove.screen.profilephoto;

public final class ProfilePhotoHeaderModel extends wd.b_2 {
    public static final ProfilePhotoHeaderModel instance = new ProfilePhotoHeaderModel();

    public ProfilePhotoHeaderModel() {

    }
}
