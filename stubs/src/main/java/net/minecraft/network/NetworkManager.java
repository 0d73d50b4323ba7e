// Stand-in for Minecraft 1.12.2: a network connection (there is none here; passed as null).
package net.minecraft.network;

public class NetworkManager {
}
