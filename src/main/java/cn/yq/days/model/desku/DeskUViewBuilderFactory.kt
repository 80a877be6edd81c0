/*
 * Maps a template's integer styleType to a builder: the int is converted to DeskUStyleType, then a
 * when with no else branch picks one builder per enum value, passing the template through.
 */
package cn.yq.days.model.desku

object DeskUViewBuilderFactory {

	fun createViewBuilder(template: DeskUTemplate) : DeskUViewBuilder {
		// Styles 5 to 11 map to the Xzt1 to Xzt7 builders, so a style number and its Xzt suffix
		// differ by four; NONE gets its own builder.
		return when (DeskUStyleType.valueOfByInt(template.styleType)) {
			DeskUStyleType.STYLE_1 -> DeskUViewBuilderByStyle1(template)
			DeskUStyleType.STYLE_2 -> DeskUViewBuilderByStyle2(template)
			DeskUStyleType.STYLE_3 -> DeskUViewBuilderByStyle3(template)
			DeskUStyleType.STYLE_4 -> DeskUViewBuilderByStyle4(template)
			DeskUStyleType.STYLE_5 -> DeskUViewBuilderByStyleXzt1(template)
			DeskUStyleType.STYLE_6 -> DeskUViewBuilderByStyleXzt2(template)
			DeskUStyleType.STYLE_7 -> DeskUViewBuilderByStyleXzt3(template)
			DeskUStyleType.STYLE_8 -> DeskUViewBuilderByStyleXzt4(template)
			DeskUStyleType.STYLE_9 -> DeskUViewBuilderByStyleXzt5(template)
			DeskUStyleType.STYLE_10 -> DeskUViewBuilderByStyleXzt6(template)
			DeskUStyleType.STYLE_11 -> DeskUViewBuilderByStyleXzt7(template)
			DeskUStyleType.NONE -> DeskUViewBuilderByNone(template)
		}
	}

}
