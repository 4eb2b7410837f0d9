/*
 * getPositions builds a new list on each call, pairing each PositionType constant's name() with
 * its caption; adding a constant therefore adds a choice.
 */
package com.telvivo.webui.controller.user;

import com.telvivo.webui.service.user.PositionType;

import java.util.ArrayList;
import java.util.List;

/**
 * Every PositionType as a Position, in declaration order.
 */
public class AllPosition {

	public List<Position> getPositions() {
		List<Position> positions = new ArrayList<Position>();
		for (PositionType type : PositionType.values()) {
			positions.add(new Position(type.name(), type.getCaption()));
		}
		return positions;
	}
}
