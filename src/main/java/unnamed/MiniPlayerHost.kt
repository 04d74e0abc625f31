/*
 * Declares a host that is both BaseHost and ControllerOwner and may supply a player controller.
 */
package unnamed

interface MiniPlayerHost : BaseHost, ControllerOwner {
   fun getPlayerController(): ConfigurableNode?;
}
