/*
 * Wraps annotations as DeclarationAnnotations and tags them with PropertyMarker.
 */
package unnamed

class PropertyAnnotations(
    annotations: Annotations,
    correspondingProperty: PropertyDescriptor
) : DeclarationAnnotations(annotations), PropertyMarker
