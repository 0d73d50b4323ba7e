package io.dallabex.emergingtechnology.machines.speaker;

import io.dallabex.emergingtechnology.helpers.machines.SpeakerHelper;
import io.dallabex.emergingtechnology.machines.classes.tile.EnumTileField;
import io.dallabex.emergingtechnology.machines.classes.tile.MachineTileBase;

import li.cil.oc.api.machine.Arguments;
import li.cil.oc.api.machine.Callback;
import li.cil.oc.api.machine.Context;
import li.cil.oc.api.network.SimpleComponent;

import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.Optional;

/**
 * The speaker replies to messages. Responses are purely reactive.
 */
@Optional.Interface(iface = "li.cil.oc.api.network.SimpleComponent", modid = "opencomputers")
public class SpeakerTileEntity extends MachineTileBase implements SimpleComponent {

	@Override
	public void cycle() {
		// Reactive only, no scheduled behaviour.
	}

	/**
	 * Maps the message to a command and produces a response. Returns null
	 * when the message is not a recognised command.
	 */
	public ITextComponent respondTo(String message) {
		int commandId = SpeakerHelper.getCommandIdFromMessage(message);

		// COMMAND_NONE means the message is not a recognised command, and null tells callers there
		// is no reply.
		if (commandId == SpeakerHelper.COMMAND_NONE) {
			return null;
		}

		// The reply is built from this tile's world and position.
		return SpeakerHelper.getResponse(this.func_145831_w(), this.func_174877_v(), commandId);
	}

	@Override
	public int getField(EnumTileField field) {
		return 0;
	}

	@Override
	public void setField(EnumTileField field, int value) {

	}

	/**
	 * OpenComputers uses this name to identify the component. The method applies only when that
	 * mod is present.
	 */
	@Optional.Method(modid = "opencomputers")
	@Override
	public String getComponentName() {
		return "etech_speaker";
	}

	@Optional.Method(modid = "opencomputers")
	@Callback(doc = "function(message:string):string -- Ask the speaker something and get its reply.")
	public Object[] ask(Context context, Arguments args) {
		// The first argument must be a string.
		ITextComponent response = respondTo(args.checkString(0));
		// The single result is null when there is no reply, otherwise the reply's text.
		return new Object[] { response == null ? null : response.func_150260_c() };
	}

}
