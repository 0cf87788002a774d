var gamescreen = require('com.galraro.gamescreen');
var win = Ti.UI.createWindow();
var screen = gamescreen.createGameScreen({boardTop: 80});
screen.addEventListener('tileOnBoard', function(e) {
	screen.placeTileOnBoard(e.id, e.row, e.col);
});
win.add(screen);
win.open();
