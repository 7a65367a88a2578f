/*
 * Event bus on one PublishSubject: post reaches only current subscribers, and register passes on
 * events whose runtime class equals eventClass exactly, so subclasses are not delivered.
 */
package tr.com.sydenor.yolo.event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private final Subject<Object> mBusSubject;

    public RxBus() {
        mBusSubject = PublishSubject.create();
    }

    public <T> Observable<T> register(final Class<T> eventClass) {
        return mBusSubject.filter(event -> event.getClass().equals(eventClass)).map(o -> (T) o);
    }

    public void post(final Object event) {
        mBusSubject.onNext(event);
    }

}
