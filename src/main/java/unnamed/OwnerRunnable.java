/*
 * A Runnable that, when run, hands its owner to TaskOwner.performTask.
 */
package unnamed;

public final class OwnerRunnable implements Runnable {

  public final TaskOwner owner;

  public OwnerRunnable(TaskOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void run(){
    TaskOwner.performTask(owner);
  }

}
