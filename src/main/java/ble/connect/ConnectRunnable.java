/*
 * Each run wraps this connection in a new ConnectionHandler and ConnectTask, then enqueues that
 * task on the same connection.
 */
package ble.connect;

public class ConnectRunnable implements Runnable {
    public final Connection connection;

    public ConnectRunnable(Connection connection) {
        this.connection = connection;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.connection.enqueue(new ConnectTask(new ConnectionHandler(this.connection)));
    }
}
