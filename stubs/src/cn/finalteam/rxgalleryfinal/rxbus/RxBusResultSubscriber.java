/*
 * Replacement for RxGalleryFinal's result subscriber (see RxGalleryFinal): onNext hands the result
 * to onEvent.
 */
package cn.finalteam.rxgalleryfinal.rxbus;

public abstract class RxBusResultSubscriber<T> {
    public void onNext(T event) throws Exception {
        onEvent(event);
    }

    protected abstract void onEvent(T event) throws Exception;
}
