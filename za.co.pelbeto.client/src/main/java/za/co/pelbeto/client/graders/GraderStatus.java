package za.co.pelbeto.client.graders;

/**
 * The state a grader (or a session line) is in. Stored by name, so GraderStatus.valueOf must read
 * back what toString wrote.
 */
public enum GraderStatus
{
    Idle,
    Offline,
    Disabled
}
