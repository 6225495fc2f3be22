/*
 * Handles the result of an asynchronous MQTT connect as a Paho action listener, reading and
 * updating shared state on the given MqttConnection. On success it records the connect time and
 * reschedules the connection's reset runnable five minutes out. It then posts a ConnectEvent with
 * the connect duration and starts the activity and ping checks. On failure it passes the exception
 * to the scheduler, the host fallback policy and the event handler. Both paths release the
 * connection's lock in finally, whatever happens in between.
 */
package app.mqtt3

import app.events.EventBinding
import app.events.ValueProvider
import app.mqtt.events.ConnectEvent
import events.EventBus
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttException
import java.util.concurrent.TimeUnit

class MqttConnectCallback(private val connection: MqttConnection) :
    IMqttActionListener {

    override fun onSuccess(asyncActionToken: IMqttToken) {
        val localConnection: MqttConnection = connection
        val lock = localConnection.lock
        val connectionParamFactory = localConnection.connectionParamFactory
        val connectionScheduler = localConnection.scheduler
        try {
            // The value is from nanoTime, so its difference with connectStartTime below is in
            // nanoseconds.
            val currentTimeMillis = System.nanoTime()
            localConnection.connectSuccessTime = currentTimeMillis
            // 300 * 1000 ms gives 300,000 ms, which is five minutes before resetParamsRunnable
            // runs.
            val param = 300 * 1000L
            val resetParamsRunnable = connectionScheduler.resetParamsRunnable
            val handler = connectionScheduler.handler
            try {
                connectionScheduler.initHandler()
                // Removing before posting keeps at most one pending reset, so a new connect
                // restarts the five-minute delay instead of stacking a second one.
                handler.removeCallbacks(resetParamsRunnable)
                handler.postDelayed(resetParamsRunnable, param)
            } catch (e: Exception) {
                // A scheduling failure is only logged, so the event and the checks below still
                // run.
                connectionScheduler.logger.error("MqttRunnableScheduler", "Exception scheduleResetParams", e)
            }
            val e = localConnection.connectionConfig.eventHandler
            val eventId = localConnection.connectionInfo
            val timeToConnect = localConnection.connectSuccessTime - localConnection.connectStartTime
            // For example, a start of 1,000,000,000 ns and a success at 1,250,000,000 ns give 250
            // ms.
            val toMillis = TimeUnit.NANOSECONDS.toMillis(timeToConnect)
            val binding = e.eventBinding as EventBinding
            (binding.eventBus as EventBus).post(
                ConnectEvent((binding.valueProvider as ValueProvider).provide(), eventId, toMillis)
            )

            // Both checks start with zero delay, and the ping check's params come from the
            // options' keep-alive interval.
            connectionScheduler.scheduleActivityCheck(0L, connectionParamFactory.createDefaultParams())
            val connectOptions = localConnection.connectOptions!!
            connectionScheduler.schedulePingCheck(0L, connectionParamFactory.createParams(connectOptions.keepAliveInterval))
        } finally {
            lock.unlock()
        }
    }

    override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
        val localConnection: MqttConnection = this.connection
        val lock = localConnection.lock
        try {
            // Only an MqttException reaches the scheduler, while every throwable goes to the
            // fallback policy and the event handler.
            if (exception is MqttException) {
                localConnection.scheduler.handleException(exception, true)
            }
            localConnection.hostFallbackPolicy.onFailure(exception)
            localConnection.connectionConfig.eventHandler.onException(
                exception,
                localConnection.connectionInfo,
                TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - localConnection.connectStartTime)
            )
        } catch (e: Exception) {
            // A failure inside these handlers is logged, not rethrown, and the lock is still
            // released.
            localConnection.logger.error("MqttConnectionV2", "Exception in connect failure callback", e)
        } finally {
            lock.unlock()
        }
    }
}
