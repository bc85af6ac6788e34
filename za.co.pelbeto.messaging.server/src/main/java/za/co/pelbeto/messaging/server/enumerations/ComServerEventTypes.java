/*
 * Lists the create, update and delete events for a communication server; each carries a phrase
 * from classificationValue(), but registration uses the constant name.
 */
package za.co.pelbeto.messaging.server.enumerations;

public enum ComServerEventTypes {
    UpdatedAServer("updated a communication server"),
    DeletedAServer("deleted a communication server"),
    CreatedAServer("created a communication server"),
    ;

    private String description;

    ComServerEventTypes(String ant) {
        this.description = ant;
    }

    public String classificationValue() {
        return description;

    }
}
