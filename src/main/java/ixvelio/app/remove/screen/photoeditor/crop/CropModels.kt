package ixvelio.app.remove.screen.photoeditor.crop

import ixvelio.app.remove.screen.photoeditor.IconTitleModel

/** An entry of the crop menu: icon, title, selection and click. */
class CropItemViewModel_ : IconTitleModel<CropItemViewModel_>()
