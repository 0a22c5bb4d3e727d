package ixvelio.app.remove.screen.photoeditor.adjustment

import ixvelio.app.remove.screen.photoeditor.IconTitleModel

/** An entry of the adjust menu: icon, title, selection and click. */
class TypeToolParameterItemViewModel_ : IconTitleModel<TypeToolParameterItemViewModel_>()
