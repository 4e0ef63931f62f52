// Stand-in for the game's input event.
package net.minecraft.client.input;

public interface InputWithModifiers {
}
