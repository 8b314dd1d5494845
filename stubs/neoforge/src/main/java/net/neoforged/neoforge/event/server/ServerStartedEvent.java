// Stand-in for NeoForge's ServerStartedEvent (game bus).
package net.neoforged.neoforge.event.server;
import net.neoforged.bus.api.*;
/**
 * Carries no server, while NeoForge's event gives it through getServer.
 */
public class ServerStartedEvent extends Event {}
