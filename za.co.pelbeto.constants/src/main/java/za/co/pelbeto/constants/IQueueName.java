/*
 * Mirrors the name() and ordinal() methods every enum already has, so an enum can implement it
 * unchanged; QueueProperties groups per-queue settings as package-private fields.
 */
package za.co.pelbeto.constants;

public interface IQueueName<J extends IQueueName<J >>
{
    public String name();
    public int ordinal();
    class QueueProperties
    {
        int priority;
        int fetchCount;
        boolean durable;
        boolean delete;
        boolean autoAck;
        boolean singleConsumer;
        int ttl;
    }
}
