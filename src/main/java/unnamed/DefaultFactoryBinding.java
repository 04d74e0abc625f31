/*
 * Empty Binding implementation for BindingTarget.Type that adds no members.
 */
package unnamed;

public final class DefaultFactoryBinding implements Binding<BindingTarget.Type> {}
