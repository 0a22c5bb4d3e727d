package transform

/**
 * What a transformable layer (SnapLayerImageView) reports to: the edit-background screen's object
 * layer (LayerTransformListener). A finished gesture is handled by SnapLayerImageView through
 * MultiLambda kind 6, so the interface itself has no members.
 */
interface TransformListener
