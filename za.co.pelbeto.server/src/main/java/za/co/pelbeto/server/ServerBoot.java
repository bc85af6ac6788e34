package za.co.pelbeto.server;

import com.dradetor.guicedinjection.GuiceContext;

/**
 * Main entry point to the server.
 */
public class ServerBoot
{

    /**
     * Boots the server by running the injection context.
     */
    public static void main(String[] args)
    {
        // Command-line arguments are ignored; all startup happens during injection.
        GuiceContext.instance()
                    .inject();
    }
}
