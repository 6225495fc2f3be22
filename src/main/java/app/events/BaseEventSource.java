/*
 * Abstract base that joins a CoroutineDispatcher with Delay and adds no members.
 */
package app.events;

import coroutines.CoroutineDispatcher;
import coroutines.Delay;

public abstract class BaseEventSource extends CoroutineDispatcher implements Delay {
}
